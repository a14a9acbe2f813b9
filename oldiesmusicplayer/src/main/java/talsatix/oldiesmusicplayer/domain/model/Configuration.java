/*
 * Holds remote app settings that Gson fills from the JSON keys named in @SerializedName, switching
 * the menu, ads, rating prompts and cross-promotion. Gson builds it through the implicit
 * no-argument constructor, so the field initializers are the defaults for any key missing from the
 * JSON. getCrossPromotionApp combines the cross-promotion fields into a Video only when all of
 * them are present.
 */
package talsatix.oldiesmusicplayer.domain.model;

import com.google.gson.annotations.SerializedName;

public class Configuration {

    /**
     * The menu and ad switches start true, so a JSON without these keys leaves the features on.
     */
    @SerializedName("showMenu")
    private boolean menuStatus = true;

    @SerializedName("showExitAd")
    private boolean exitAdStatus = true;

    @SerializedName("showSplashAd")
    private boolean splashAdStatus = true;

    @SerializedName("showListAd")
    private boolean listAdStatus = true;

    /**
     * Integer from listAdViews, defaulting to 1; no range is enforced here, so zero or negative
     * values reach callers unchanged.
     */
    @SerializedName("listAdViews")
    private int listAdCount = 1;

    /**
     * The Java field name differs from the JSON key showAppirater; renaming the field leaves
     * parsing unchanged, but the annotation string must match the server key.
     */
    @SerializedName("showAppirater")
    private boolean listRateStatus = true;

    /**
     * Integer from appiraterViews, defaulting to 3 when absent; like listAdCount it is not
     * range-checked.
     */
    @SerializedName("appiraterViews")
    private int listRateCount = 3;

    @SerializedName("showBannerAd")
    private boolean bannerAdStatus = true;

    /**
     * The JSON key showRefCruzada drives the cross-promotion switch, off by default so nothing is
     * promoted unless the server enables it.
     */
    @SerializedName("showRefCruzada")
    private boolean crossPromotionStatus = false;

    /**
     * The three cross-promotion strings start null and stay null when their keys are absent, which
     * getCrossPromotionApp checks for.
     */
    @SerializedName("promotedAppName")
    private String crossPromotionName = null;

    @SerializedName("promotedAppThumb")
    private String crossPromotionThumbnail = null;

    @SerializedName("promotedAppLink")
    private String crossPromotionLink = null;

    public boolean isBannerAdStatus() {
        return bannerAdStatus;
    }

    public void setBannerAdStatus(boolean bannerAdStatus) {
        this.bannerAdStatus = bannerAdStatus;
    }

    public boolean isMenuStatus() {
        return menuStatus;
    }

    public void setMenuStatus(boolean menuStatus) {
        this.menuStatus = menuStatus;
    }

    public boolean isExitAdStatus() {
        return exitAdStatus;
    }

    public void setExitAdStatus(boolean exitAdStatus) {
        this.exitAdStatus = exitAdStatus;
    }

    public boolean isSplashAdStatus() {
        return splashAdStatus;
    }

    public void setSplashAdStatus(boolean splashAdStatus) {
        this.splashAdStatus = splashAdStatus;
    }

    public boolean isListAdStatus() {
        return listAdStatus;
    }

    public void setListAdStatus(boolean listAdStatus) {
        this.listAdStatus = listAdStatus;
    }

    public int getListAdCount() {
        return listAdCount;
    }

    public void setListAdCount(int listAdCount) {
        this.listAdCount = listAdCount;
    }

    public boolean isListRateStatus() {
        return listRateStatus;
    }

    public void setListRateStatus(boolean listRateStatus) {
        this.listRateStatus = listRateStatus;
    }

    public int getListRateCount() {
        return listRateCount;
    }

    public void setListRateCount(int listRateCount) {
        this.listRateCount = listRateCount;
    }

    public boolean isCrossPromotionStatus() {
        return crossPromotionStatus;
    }

    public void setCrossPromotionStatus(boolean crossPromotionStatus) {
        this.crossPromotionStatus = crossPromotionStatus;
    }

    public String getCrossPromotionName() {
        return crossPromotionName;
    }

    public void setCrossPromotionName(String crossPromotionName) {
        this.crossPromotionName = crossPromotionName;
    }

    public String getCrossPromotionThumbnail() {
        return crossPromotionThumbnail;
    }

    public void setCrossPromotionThumbnail(String crossPromotionThumbnail) {
        this.crossPromotionThumbnail = crossPromotionThumbnail;
    }

    public String getCrossPromotionLink() {
        return crossPromotionLink;
    }

    public void setCrossPromotionLink(String crossPromotionLink) {
        this.crossPromotionLink = crossPromotionLink;
    }

    /**
     * Returns a Video from name, link and thumbnail only when the switch is on and all three
     * strings are non-null; e.g. status true with no thumbnail yields null, so callers must check
     * for null.
     */
    public Video getCrossPromotionApp() {
        return crossPromotionStatus && crossPromotionName != null && crossPromotionLink != null && crossPromotionThumbnail != null
                ? new Video(crossPromotionName, crossPromotionLink, crossPromotionThumbnail) : null;
    }
}
