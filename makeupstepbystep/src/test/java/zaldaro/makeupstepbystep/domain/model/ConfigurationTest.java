/*
 * Parses Configuration straight from JSON with Gson and checks two rules. The cross-promotion
 * entry exists only when showRefCruzada is true and the name, link and thumbnail are all present.
 * Keys missing from the JSON keep the class's defaults.
 */
package zaldaro.makeupstepbystep.domain.model;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ConfigurationTest {

    private static Configuration parse(String json) {
        return new Gson().fromJson(json, Configuration.class);
    }

    @Test
    public void crossPromotionNeedsItsSwitchAndAllItsParts() {
        String parts = "\"promotedAppName\":\"Other\",\"promotedAppLink\":\"market://details?id=other\","
                + "\"promotedAppThumb\":\"http://127.0.0.1/other.jpg\"";

        // The promotion comes back as a Video built from the three promoted fields, with isVideo
        // false.
        Video promotion = parse("{\"showRefCruzada\":true," + parts + "}").getCrossPromotionApp();
        assertEquals("Other", promotion.getVideoTitle());
        assertEquals("market://details?id=other", promotion.getVideoLink());
        assertEquals("http://127.0.0.1/other.jpg", promotion.getVideoThumbnail());
        assertFalse(promotion.isVideo());

        // Without the switch, or with the link missing, no promotion is returned.
        assertNull(parse("{" + parts + "}").getCrossPromotionApp());
        assertNull(parse("{\"showRefCruzada\":true,\"promotedAppName\":\"Other\","
                + "\"promotedAppThumb\":\"http://127.0.0.1/other.jpg\"}").getCrossPromotionApp());
    }

    @Test
    public void absentKeysKeepTheDefaults() {
        Configuration configuration = parse("{\"listAdViews\":4}");

        assertEquals(4, configuration.getListAdCount());
        // 3 and false are the defaults, since the JSON gives only listAdViews.
        assertEquals(3, configuration.getListRateCount());
        assertFalse(configuration.isCrossPromotionStatus());
    }
}
