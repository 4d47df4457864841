// Stand-in for the ad/download SDK (not served by any registry): it only keeps the screen that
// the SDK would open when its own screens close.
package netfilm.com.addownload.sq;

public class DataManager {

    static Class<?> jumpActivity;

    public static void setJumpActivity(Class<?> activity) {
        jumpActivity = activity;
    }
}
