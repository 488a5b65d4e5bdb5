/*
 * Plays one video and shows its details, with a button that saves the video to the local
 * favourites database or removes it. onCreate reads the video fields from intent extras, fills the
 * text views and thumbnail, and builds a Favourite. It also starts player initialisation, which
 * calls back to onInitializationSuccess or onInitializationFailure. Each onStart attaches the
 * favourite button listener and sets the button's checked state from the ids stored in the
 * database.
 */
package com.ixbelia.fazalahmadchishti.videos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixbelia.fazalahmadchishti.videos.R;
import com.ixbelia.fazalahmadchishti.videos.database.MyCustomDb;
import com.ixbelia.fazalahmadchishti.videos.model.Favourite;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;

import java.util.List;

public class PlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static String GOOGLE_YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Request code for the player's recovery dialog; onActivityResult retries initialisation when
     * a result comes back with it.
     */
    private static final int RECOVERY_REQUEST = 1;





    private SparkButton mBtnFav;
    private TextView mTitle;
    private TextView mPublishTime;
    private TextView mDescription;
    private ImageView mThumbnail;


    //Youtube player view
    private YouTubePlayerView mYoutubePlayerView;

    private String id;
    private String title;
    private String publishAt;
    private String description;
    private String thumbnail;

    private Favourite favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);



        //Play Activity
        mBtnFav = findViewById(R.id.fav);
        mTitle = findViewById(R.id.videoTitle);
        mPublishTime = findViewById(R.id.videoPublishTime);
        mDescription = findViewById(R.id.videoDescription);
        mThumbnail = findViewById(R.id.videoImage);

        //Youtube player view
        mYoutubePlayerView = findViewById(R.id.youtube_player);
        mYoutubePlayerView.initialize(GOOGLE_YOUTUBE_API_KEY, this);

        //get data from Intent
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
            description = intent.getStringExtra("description");
            publishAt = intent.getStringExtra("time");
            thumbnail = intent.getStringExtra("thumbnail");

            mTitle.setText(title);
            mPublishTime.setText("Published On: "+publishAt);
            mDescription.setText(description);
            Glide.with(PlayActivity.this).load(thumbnail).into(mThumbnail);

            // Snapshot of the extras that is inserted when the button is checked; the publish time
            // is whatever string arrived in the time extra.
            favourite = new Favourite(id,title,description,publishAt,thumbnail);

        }


    }




    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // When the player has restored its own state, loading again would restart the video, so
        // only a fresh player loads id.
        if (!wasRestored) {
            player.loadVideo(id);
        }


    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors show the library's dialog, whose result returns through
        // onActivityResult; other errors are reported in a long toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage =
                    String.format("Error: %s", errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECOVERY_REQUEST) {
            getYouTubePlayerProvider().initialize(GOOGLE_YOUTUBE_API_KEY, this);
        }

    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return mYoutubePlayerView;
    }


    /**
     * A checked button inserts the Favourite built in onCreate and only logs whether that worked;
     * an unchecked button deletes by video id. Each event creates a new database helper.
     */
    private void favorite() {


        mBtnFav.setEventListener(new SparkEventListener() {
            @Override
            public void onEvent(ImageView button, boolean buttonState) {

                if (buttonState) {

                    MyCustomDb myCustomDb = new MyCustomDb(PlayActivity.this);
                    if(myCustomDb.insert(favourite))
                        Log.d("insert","inserted");
                    else {
                        Log.d("insert","Fail");
                    }
                } else {
                    MyCustomDb myCustomDb = new MyCustomDb(PlayActivity.this);
                    myCustomDb.deleteNote(id);
                }

            }

            @Override
            public void onEventAnimationEnd(ImageView imageView, boolean b) {

            }

            @Override
            public void onEventAnimationStart(ImageView imageView, boolean b) {

            }


        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        favorite();
        favState();
    }

    /**
     * Checks the button only when this video's id is among the stored ids, so the button reflects
     * changes made elsewhere each time the screen starts.
     */
    private void favState() {

        MyCustomDb myCustomDb = new MyCustomDb(this);
        List<String> idList = myCustomDb.getVideoIds();

        if(idList.contains(id))
            mBtnFav.setChecked(true);
        else
            mBtnFav.setChecked(false);

        }



}
