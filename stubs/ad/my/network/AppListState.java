// Stand-in for the cross-promotion network's list holder: the promoted apps' links and icons.
package ad.my.network;

import java.util.ArrayList;

public class AppListState {
    public static ArrayList links = new ArrayList();
    public static ArrayList icons = new ArrayList();
    public static int selectedIndex;
    public static String selectedLink;
}
