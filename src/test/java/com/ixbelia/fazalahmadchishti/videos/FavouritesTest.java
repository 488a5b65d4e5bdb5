/*
 * Exercises the favourites flow end to end. The heart on the play screen writes to and deletes
 * from MyCustomDb, the favourites screen lists what is stored, and a tap on a favourite replays it
 * with the same extras. A player initialisation failure becomes either a recovery dialog or an
 * error toast. Each test expects the database to start empty and reads it back through a new
 * MyCustomDb instance.
 */
package com.ixbelia.fazalahmadchishti.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.ixbelia.fazalahmadchishti.videos.activities.CategoryActivity;
import com.ixbelia.fazalahmadchishti.videos.activities.FavoriteActivity;
import com.ixbelia.fazalahmadchishti.videos.activities.PlayActivity;
import com.ixbelia.fazalahmadchishti.videos.database.MyCustomDb;
import com.varunest.sparkbutton.SparkButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Supplies the extras PlayActivity reads; title and description embed the id so rows can be
     * told apart, and the keys match those checked after a tap on a favourite.
     */
    private static Intent playIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("id", id).putExtra("title", "Title " + id).putExtra("description", "About " + id)
                .putExtra("time", "2 days ago").putExtra("thumbnail", "data:image/png;base64,");
    }

    private static SparkButton heart(PlayActivity play) {
        return play.findViewById(R.id.fav);
    }

    private static MyCustomDb db() {
        // A new helper on each call, so every read reflects what is stored at that moment.
        return new MyCustomDb(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theHeartStoresAndRemovesTheVideo() throws Exception {
        PlayActivity play = TestSupport.start(playIntent("a1"));
        // A video that was never stored must open with the heart unchecked.
        assertFalse(heart(play).isChecked());
        heart(play).performClick();
        // With one stored video, index 0 has to be the one just added.
        assertEquals("Title a1", db().getList().get(0).getTitle());

        // A second play screen for the same id must read the stored state and open checked; the
        // next click unchecks it and deletes the row.
        PlayActivity again = TestSupport.start(playIntent("a1"));
        assertTrue(heart(again).isChecked());
        heart(again).performClick();
        assertTrue(db().getVideoIds().isEmpty());
    }

    @Test
    public void favouritesScreenFollowsTheStoredVideos() throws Exception {
        // Two favourites stored in the order a1, then b2; the first row checked below relies on
        // that order.
        heart(TestSupport.start(playIntent("a1"))).performClick();
        heart(TestSupport.start(playIntent("b2"))).performClick();

        CategoryActivity home = TestSupport.start(TestSupport.launcherIntent());
        ((NavigationView) home.findViewById(R.id.category_nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_favorite, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), open.getComponent().getClassName());
        // Built directly rather than through TestSupport.start so the controller stays available
        // for the pause, stop, restart and resume steps later.
        ActivityController<FavoriteActivity> controller =
                Robolectric.buildActivity(FavoriteActivity.class, open).setup();
        RecyclerView list = controller.get().findViewById(R.id.favourite_recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Title a1", ((TextView) first.itemView.findViewById(R.id.fav_title)).getText());

        first.itemView.performClick();
        Intent played = shadowOf(controller.get()).getNextStartedActivity();
        Intent expected = playIntent("a1");
        // The key is passed as the assertion message so a failure names the extra that differs.
        for (String key : new String[]{"id", "title", "description", "time", "thumbnail"})
            assertEquals(key, expected.getStringExtra(key), played.getStringExtra(key));

        // Stops the list screen so the favourite can be removed elsewhere; on restart and resume
        // it must refresh from the database and show one row.
        controller.pause().stop();
        heart(TestSupport.start(played)).performClick();
        controller.restart().resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aPlayerFailureShowsTheRecoveryDialogOrAnErrorToast() throws Exception {
        PlayActivity play = TestSupport.start(playIntent("a1"));
        // SERVICE_MISSING is user-recoverable, so a dialog is expected; INTERNAL_ERROR is not, so
        // a toast naming the result is expected instead.
        play.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        play.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("Error: INTERNAL_ERROR", ShadowToast.getTextOfLatestToast());
    }
}
