/*
 * Checks the video list screen for the first category against the local playlistItems server.
 * Setup starts that server once, taps the first home tile, starts the resulting list screen and
 * waits until two rows load. The tests cover the order and formatting of rows, an error body that
 * parses to an empty list, the network banner's reaction to connectivity broadcasts, and playing a
 * tapped video with its details and thumbnail.
 */
package com.ixbelia.fazalahmadchishti.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.fazalahmadchishti.videos.activities.CategoryActivity;
import com.ixbelia.fazalahmadchishti.videos.activities.ListActivity;
import com.ixbelia.fazalahmadchishti.videos.activities.PlayActivity;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    private ListActivity activity;
    private RecyclerView list;
    private TextView banner;

    /** Opens the first category from the home screen, as a tap on its tile does. */
    @Before
    public void openFirstCategory() throws Exception {
        // The server handle is kept in a static field, so later tests reuse the same server on the
        // port named by youtube.api.base.
        TestSupport.startApiServer();
        CategoryActivity home = TestSupport.start(TestSupport.launcherIntent());
        RecyclerView grid = home.findViewById(R.id.poemsRecyclerView);
        // The tile tap, rather than a hand-made intent, ensures the list screen receives the same
        // extras as in the app.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity = TestSupport.start(shadowOf(home).getNextStartedActivity());
        list = activity.findViewById(R.id.videos_recycleView);
        banner = activity.findViewById(R.id.listNetworkStatus);
        // The videos load off the main thread, so setup polls until the adapter reports the two
        // videos the test expects before laying out the rows.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsThePlaylistsVideosInTheServersOrder() {
        // The progress indicator must be gone once loading has finished.
        assertEquals(View.GONE, activity.findViewById(R.id.listProgress).getVisibility());
        for (int i = 0; i < 2; i++) {
            assertEquals("KaamilIslam lecture " + (i + 1), ((TextView) row(i).findViewById(R.id.video_title)).getText());
            String time = ((TextView) row(i).findViewById(R.id.video_publishTime)).getText().toString();
            // The displayed time must be non-empty and must not be the raw publishedAt text the
            // server sent.
            assertFalse("publish time not formatted: " + time, time.isEmpty() || time.startsWith("2026-11"));
        }
        ImageView thumbnail = row(0).findViewById(R.id.video_thumbnail);
        TestSupport.idleUntil(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void anApiErrorBodyGivesAnEmptyList() throws Exception {
        // Asks the server for a playlist id it does not hold, which yields its 404 error body
        // containing "error" and no "items".
        String url = System.getProperty("youtube.api.base")
                + "/youtube/v3/playlistItems?part=snippet&playlistId=unknown&maxResults=50&key=k";
        String body = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url)).getEntity());
        assertTrue(body, new JSONObject(body).has("error"));
        // The parser is given that body directly and must return an empty list rather than fail.
        assertTrue(activity.parseVideoListFromResponse(new JSONObject(body)).isEmpty());
    }

    @Test
    public void aConnectivityChangeWithANetworkReloadsAndHidesTheBanner() {
        // After setup the banner is expected to read "Offline"; the broadcast below should change
        // it.
        assertEquals("Offline", banner.getText().toString());
        // The current adapter is kept so the wait can detect a reload that installs a new adapter.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Robolectric's connectivity service reports an active network by default, so this
        // broadcast takes the reconnected branch.
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Back online", banner.getText().toString());
        assertEquals(Color.GREEN, ((ColorDrawable) banner.getBackground()).getColor());
        TestSupport.idleUntil(() -> list.getAdapter() != before && list.getAdapter().getItemCount() == 2);
        // Five seconds of looper time give the delayed hide of the green banner time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aConnectivityChangeWithoutANetworkSaysNoConnection() {
        // Clearing the active network makes the same broadcast take the no-connection branch,
        // which shows a red banner.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No connection", banner.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Color.RED, ((ColorDrawable) banner.getBackground()).getColor());
    }

    @Test
    public void tappingAVideoPlaysIt() throws Exception {
        // Row 1 is the second video, so every detail checked below must belong to lecture 2.
        row(1).performClick();
        PlayActivity play = TestSupport.start(shadowOf(activity).getNextStartedActivity());
        assertEquals("KaamilIslam lecture 2", ((TextView) play.findViewById(R.id.videoTitle)).getText());
        assertEquals("Lecture 2 of the KaamilIslam playlist.", ((TextView) play.findViewById(R.id.videoDescription)).getText());
        String published = ((TextView) play.findViewById(R.id.videoPublishTime)).getText().toString();
        // The play screen shows the list row's already formatted time with a "Published On: "
        // prefix.
        assertEquals("Published On: " + ((TextView) row(1).findViewById(R.id.video_publishTime)).getText(), published);
        ImageView thumbnail = play.findViewById(R.id.videoImage);
        TestSupport.idleUntil(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        // The player's loadVideo logs under the YouTubePlayer tag, and the earlier idle runs the
        // posted initialisation that calls it with the tapped video's id.
        assertTrue(ShadowLog.getLogsForTag("YouTubePlayer").stream().anyMatch(log -> log.msg.equals("loadVideo vid02")));
    }
}
