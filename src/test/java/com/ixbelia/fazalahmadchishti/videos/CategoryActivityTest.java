/*
 * Drives the home screen in Robolectric from a launcher start. It checks the six category tiles
 * and that a tap opens that category's list, then the drawer and the back-press exit dialog, the
 * connected snackbar, and the up arrow from favourites. Each test gets a freshly started activity
 * and a grid that has been laid out. Work that finishes off the main thread, such as image loads,
 * is awaited by polling the main looper.
 */
package com.ixbelia.fazalahmadchishti.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.ixbelia.fazalahmadchishti.videos.activities.CategoryActivity;
import com.ixbelia.fazalahmadchishti.videos.activities.FavoriteActivity;
import com.ixbelia.fazalahmadchishti.videos.activities.ListActivity;
import com.ixbelia.fazalahmadchishti.videos.util.BasicMethods;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * The category names in adapter order; tile i must show NAMES[i], and the tap test relies on
     * index 3 being "Muftifazal".
     */
    private static final String[] NAMES =
            {"KaamilIslam", "Chishti", "NewSpeech", "Muftifazal", "FazalAhmad", "ChishtiSahab"};

    private CategoryActivity activity;
    private RecyclerView grid;

    @Before
    public void launch() throws Exception {
        // The launcher intent resolves to CategoryActivity, so this starts the home screen exactly
        // as a tap on the app icon would.
        activity = TestSupport.start(TestSupport.launcherIntent());
        grid = activity.findViewById(R.id.poemsRecyclerView);
        // Without measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; a 5000-pixel height leaves room to bind
        // all six tiles.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
    }

    private RecyclerView.ViewHolder tile(int position) {
        // Returns null for any position that the layout above did not bind.
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeScreenShowsSixCategoriesWithTheirImages() {
        assertEquals("Mufti Fazal Ahmad Chishti",
                ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertTrue(((NavigationView) activity.findViewById(R.id.category_nav_view)).getMenu().getItem(0).isChecked());
        assertEquals(NAMES.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(NAMES[i], ((TextView) tile(i).itemView.findViewById(R.id.cat_name)).getText());
            ImageView image = tile(i).itemView.findViewById(R.id.cat_images);
            // The image arrives asynchronously, so this polls, at most 500 times 10 ms, until a
            // bitmap is set; a placeholder that is not a BitmapDrawable keeps it waiting.
            TestSupport.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void tappingATileOpensItsList() {
        // Position 3 maps to NAMES[3], which the extra check below expects.
        tile(3).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the target class and
        // the "name" extra can be read directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Muftifazal", next.getStringExtra("name"));
    }

    @Test
    public void theMenuButtonOpensTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.category_drawer_layout);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // One second of looper time lets the drawer's open request and its animation callbacks
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // what a drawn frame does: the drawer's slide moves on
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
    }

    private static AlertDialog shownExitDialog() {
        // Takes the most recently created dialog, so after a second exit prompt this returns the
        // new one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit app ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void backClosesTheDrawerAsksToExitAndNoStays() {
        DrawerLayout drawer = activity.findViewById(R.id.category_drawer_layout);
        // Opened without animation so the drawer counts as visible before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        // A single back press is expected both to close the drawer and to raise the exit prompt,
        // as the asserts below require.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        AlertDialog dialog = shownExitDialog();
        // The negative button must dismiss the prompt while leaving the activity running, which
        // isFinishing confirms.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // UnityAds.show reports a finished ad at once to the listener the activity registered, and
        // the activity is expected to answer by showing a new exit prompt.
        UnityAds.show(activity);
        // Compared by identity, so reusing the dismissed dialog would fail.
        assertTrue(shownExitDialog() != dialog);
    }

    @Test
    public void connectedSnackbarShows() {
        // displaySnackBarConnected is only meaningful if the app's Application class is
        // BasicMethods.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BasicMethods);
        View coordinator = activity.findViewById(R.id.coordinator_layout);
        BasicMethods.displaySnackBarConnected(coordinator);
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar attaches its own text view under Material's snackbar_text id inside the
        // coordinator layout.
        TextView text = coordinator.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Connected Successfully", text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void upFromFavouritesReturnsHome() throws Exception {
        // Favourites is started on its own; the up-arrow check only needs its declared parent.
        FavoriteActivity favourites = TestSupport.start(new Intent(activity, FavoriteActivity.class));
        // Robolectric does not record navigateUpTo: the up arrow is taken (there is a parent to go
        // up to) and that parent is the home screen
        assertTrue(shadowOf(favourites).clickMenuItem(android.R.id.home));
        assertEquals(CategoryActivity.class.getName(),
                favourites.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
