package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

/** The defaults of {@link SecondFloorCallback}: no second floor (offset 0); a pulled floor snaps to the nearer end. */
public final class SecondFloorCallbackDefaults {
    private SecondFloorCallbackDefaults() {
    }

    public static void onSecondFloorOpening(SecondFloorCallback self) {
    }

    public static void onSecondFloorClosing(SecondFloorCallback self) {
    }

    public static void onSecondFloorOpened(SecondFloorCallback self) {
    }

    public static void onSecondFloorClosed(SecondFloorCallback self) {
    }

    public static int getSecondFloorOffset(SecondFloorCallback self) {
        return 0;
    }

    public static void onSecondFloorViewsReady(SecondFloorCallback self, ViewGroup secondContainer, View secondFloor,
                                               View secondSubFloor) {
    }

    /** Open when the app bar is nearer the open top (0) than the closed one. */
    public static boolean shouldOpenSecondFloor(SecondFloorCallback self, AppBarLayout layout, ViewGroup secondContainer,
                                                View secondFloor) {
        return layout.getTop() > self.getSecondFloorOffset() / 2;
    }

    public static void updateSecondFloorState(SecondFloorCallback self, AppBarLayout layout, ViewGroup secondContainer,
                                              View secondFloor, boolean toSecondFloor) {
    }

    public static int adjustScrollDy(SecondFloorCallback self, ViewGroup secondContainer, View secondFloor,
                                     View secondSubFloor, int dy) {
        return dy;
    }
}
