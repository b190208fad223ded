package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

/**
 * What a second-floor AppBarLayout (SecondFloorAppbarLayoutBehavior) tells its page and asks it; the defaults are in
 * {@link SecondFloorCallbackDefaults}.
 */
public interface SecondFloorCallback {
    void onSecondFloorOpening();

    void onSecondFloorClosing();

    void onSecondFloorOpened();

    void onSecondFloorClosed();

    /** The app bar's top when the second floor is closed (0 when it is open). */
    int getSecondFloorOffset();

    void onSecondFloorViewsReady(ViewGroup secondContainer, View secondFloor, View secondSubFloor);

    boolean shouldOpenSecondFloor(AppBarLayout layout, ViewGroup secondContainer, View secondFloor);

    void updateSecondFloorState(AppBarLayout layout, ViewGroup secondContainer, View secondFloor, boolean toSecondFloor);

    /** The part of a downward scroll dy the app bar takes while the second floor shows. */
    int adjustScrollDy(ViewGroup secondContainer, View secondFloor, View secondSubFloor, int dy);
}
