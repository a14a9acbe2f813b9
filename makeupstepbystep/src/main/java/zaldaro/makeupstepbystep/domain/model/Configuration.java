/*
 * Holds the remote settings that Gson fills from JSON, matching each key in @SerializedName to its
 * field. Gson builds the object with the implicit no-argument constructor, so a key missing from
 * the response leaves the initial value in place. Most values are plain flags and counts read
 * through getters, while getCrossPromotionApp combines four fields into a Video, or into null when
 * the promotion is incomplete.
 */
package zaldaro.makeupstepbystep.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class that stands for the remote configuration
 */

public class Configuration {

    /**
     * Every boolean flag below defaults to true except crossPromotionStatus, so a response that
     * omits a key keeps that feature enabled.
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
     * Read through getListAdCount; no range is set, so zero or negative values reach callers as
     * they are.
     */
    @SerializedName("listAdViews")
    private int listAdCount = 1;

    @SerializedName("showAppirater")
    private boolean listRateStatus = true;

    /**
     * Defaults to 3 when appiraterViews is absent; like listAdCount, no range check is made here.
     */
    @SerializedName("appiraterViews")
    private int listRateCount = 3;

    @SerializedName("showBannerAd")
    private boolean bannerAdStatus = true;

    /**
     * Off by default, so cross-promotion needs the server to turn it on and to send all three
     * promoted-app strings below.
     */
    @SerializedName("showRefCruzada")
    private boolean crossPromotionStatus = false;

    /**
     * Stays null until the server sends promotedAppName; getCrossPromotionApp treats null here as
     * "no promotion".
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
     * Returns null when the flag is false or any of name, link or thumbnail is null, and empty
     * strings still pass. Note the argument order given to Video is name, link, thumbnail, which
     * differs from the field order. For example, a flag of true with all three set gives a Video,
     * while the same data with a null thumbnail gives null.
     */
    public Video getCrossPromotionApp(){
        if(!this.crossPromotionStatus || this.crossPromotionName == null ||
                this.crossPromotionLink == null || this.crossPromotionThumbnail == null){
            return null;
        }
        return new Video(crossPromotionName, crossPromotionLink, crossPromotionThumbnail);
    }
}
