/*
 * Exposes a getXBannerUrl value of any type and a String title.
 */
package unnamed;

public interface BannerItem {
    Object getXBannerUrl();

    String getXBannerTitle();
}
