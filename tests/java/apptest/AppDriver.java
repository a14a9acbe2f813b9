/*
 * What the apps' tests share: a fresh start for the singletons that outlive a test in one JVM, the
 * stand-in API server from stubs/ where the app's api_url points, and running the main looper
 * until the app has answered.
 */
package apptest;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import videoapi.VideoApiServer;

import static org.robolectric.Shadows.shadowOf;

public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Clears the static fields of the given singletons, as a new process would have them.
     */
    public static void resetSingletons(Class<?>... singletons) throws IllegalAccessException {
        for (Class<?> singleton : singletons) {
            for (Field field : singleton.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * Starts the stand-in server with the data of stubs/videos.json, after edit has changed it.
     */
    public static VideoApiServer startServer(String apiUrl, Consumer<JsonObject> edit) throws Exception {
        JsonObject data = VideoApiServer.readData(Paths.get("../stubs/videos.json"));
        edit.accept(data);
        VideoApiServer server = new VideoApiServer(URI.create(apiUrl).getPort(), data);
        server.start();
        return server;
    }

    /**
     * Runs the main looper until the condition holds; the network answers on other threads. The
     * clock goes on meanwhile, so that delayed work (Picasso's, say) comes due.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("The app did not answer in time");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    /**
     * The text of each row that the list's adapter binds, in the list's order.
     */
    public static List<String> titles(RecyclerView list, int titleId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            titles.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /**
     * The shown TextView (a snackbar's message or action, say) with that text, or null.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Switches the cross promotion on in an app's configuration, with a store link whose referrer
     * is percent-encoded.
     */
    public static void promote(JsonObject config) {
        config.addProperty("showRefCruzada", true);
        config.addProperty("promotedAppName", "Promoted app");
        config.addProperty("promotedAppThumb", "http://127.0.0.1:18080/thumbnails/promoted/1.jpg");
        config.addProperty("promotedAppLink", "market://details?id=promoted.app&referrer=utm_source%3Dlist");
    }

    /**
     * The device has the YouTube app.
     */
    public static void installYouTube(Context context) {
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        youTube.applicationInfo = new ApplicationInfo();
        youTube.applicationInfo.packageName = youTube.packageName;
        shadowOf(context.getPackageManager()).installPackage(youTube);
    }

    /**
     * A tap on the list's second row opens the player, and the person comes back.
     */
    public static void returnFromPlayer(Activity activity, RecyclerView list) {
        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult player = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(player.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
