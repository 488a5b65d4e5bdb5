/*
 * Fetches the videos of one playlist over HTTP for the category named in the launching intent and
 * shows them in a vertical list. onCreate attaches an empty adapter and starts RequestYoutubeAPI,
 * whose background step picks the playlist URL from name and downloads the JSON. onPostExecute
 * parses it with parseVideoListFromResponse and swaps in a new adapter. A connectivity receiver,
 * registered in onStart and removed in onDestroy, shows a status banner and repeats the request
 * whenever a network becomes active.
 */
package com.ixbelia.fazalahmadchishti.videos.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.fazalahmadchishti.videos.R;
import com.ixbelia.fazalahmadchishti.videos.adapter.VideosAdapter;
import com.ixbelia.fazalahmadchishti.videos.model.Video;
import com.ixbelia.fazalahmadchishti.videos.util.BasicMethods;
import com.ixbelia.fazalahmadchishti.videos.util.Constant;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends AppCompatActivity {

    private Toolbar mToolbar;

    /**
     * Starts empty, so the first onPreExecute shows the progress bar; each successful response
     * replaces it with a new list.
     */
    private ArrayList<Video> mListData = new ArrayList<>();
    private VideosAdapter mVideoAdapter;

    private RecyclerView mVideoRecyclerView;

    /**
     * Extras read from the launching intent in onCreate; name selects the playlist URL.
     */
    private String name,publishTime;

    //Network status
    private TextView mNetworkStatus;
    private ProgressBar mProgress;

    //BannerAD
    private AdView mBannerAd;

    //Coordinator Layout
    private CoordinatorLayout coordinatorLayout;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);


        mNetworkStatus = findViewById(R.id.listNetworkStatus);
        mProgress = findViewById(R.id.listProgress);

        coordinatorLayout = findViewById(R.id.coordinator_list);

        mToolbar = findViewById(R.id.list_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mVideoRecyclerView = findViewById(R.id.videos_recycleView);


        // Attaches an adapter over the empty list, so the recycler has one before any data
        // arrives.
        initList(mListData);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        publishTime = intent.getStringExtra("publishAt");

        // the request reads name on its worker thread, so start it only once name is set
        new RequestYoutubeAPI().execute();

        Log.d("name", name);

        // BasicMethods.networkState is a static flag set outside this class; when it is false, the
        // banner reads Offline until the receiver updates it.
        if (!BasicMethods.networkState)
            mNetworkStatus.setText("Offline");



    }

    /**
     * Walks items and keeps only entries whose kind is youtube#playlistItem. From each it copies
     * the title, description, relative publish time, medium thumbnail URL and video id into a
     * Video. A missing resourceId leaves the id as an empty string. Any other missing field throws
     * JSONException, which ends the loop and returns the videos parsed before it. A response
     * without items gives an empty list.
     */
    public ArrayList<Video> parseVideoListFromResponse(JSONObject response) {

        ArrayList<Video> itemsList = new ArrayList<>();
        if (response.has("items")) {
            try {

                JSONArray array = response.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject currentIndexObject = array.getJSONObject(i);
                    if (currentIndexObject.has("kind")) {
                        if (currentIndexObject.getString("kind").equals("youtube#playlistItem")) {

                            Video video = new Video();
                            JSONObject snippet = currentIndexObject.getJSONObject("snippet");
                            String videoId = "";
                            if (snippet.has("resourceId")) {
                                videoId = snippet.getJSONObject("resourceId").getString("videoId");
                            }
                            String title = snippet.getString("title");

                            String description = snippet.getString("description");
                            String publishAt = snippet.getString("publishedAt");
                            String url = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");


                            video.setTitle(title);
                            video.setDescription(description);
                            // Stored already converted: a video published three hours ago gets a
                            // string like "3 hours ago", and a timestamp that fails to parse
                            // stores null.
                            video.setPublishAt(dateFormat(publishAt));
                            video.setThumbnail(url);
                            video.setId(videoId);

                            itemsList.add(video);
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemsList;
    }

    /**
     * Builds a new adapter over the given list on each call; onPostExecute calls this again once
     * mListData points at a new list.
     */
    private void initList(ArrayList<Video> list) {

        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVideoAdapter = new VideosAdapter(list, this);
        mVideoRecyclerView.setAdapter(mVideoAdapter);


    }

    /**
     * Runs on connectivity changes. Any active network turns the banner green, fetches the
     * playlist again and hides the banner 5000 ms later. No active network makes the banner
     * visible and red.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            ConnectivityManager cs = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cs.getActiveNetworkInfo();
            if (activeNetwork != null) {

                mNetworkStatus.setBackgroundColor(Color.GREEN);
                mNetworkStatus.setText("Back online");

                //refresh activity
                new RequestYoutubeAPI().execute();

                // The Handler is created on the main thread, so the hide also runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mNetworkStatus.setVisibility(View.GONE);
                    }
                }, 5000);


            } else {
                mNetworkStatus.setVisibility(View.VISIBLE);
                mNetworkStatus.setText("No connection");
                mNetworkStatus.setBackgroundColor(Color.RED);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then formats it relative to the
     * current time at minute resolution. Returns null when parsing fails, because the exception is
     * only logged.
     */
    private String dateFormat(String publishTime) {
        String time = null;

        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        // The trailing Z is matched as a literal, so the zone is set here to read the time as GMT
        // rather than device local time.
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            Date date = inputFormat.parse(publishTime);
            // With MINUTE_IN_MILLIS resolution, a time 90 seconds in the past reads like "1 minute
            // ago".
            time = (String) DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            Log.d("timeAgo", time);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Download-then-display task that takes no input; its result is the raw response body, or null
     * after an I/O error.
     */
    private class RequestYoutubeAPI extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner shows only while the list is empty; a refresh started by the receiver
            // keeps the current rows visible without it.
            if (mListData.isEmpty())
                mProgress.setVisibility(View.VISIBLE);
            else
                mProgress.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(Void... voids) {

            final String url;

            // The six case labels are the category titles added in
            // CategoryActivity.wrapCategoryData; an unmatched name leaves url empty.
            switch (name) {

                case "KaamilIslam":

                    url = Constant.KaamilIslam_URL;
                    break;

                case "Chishti":
                    url = Constant.Chishti_URL;
                    break;

                case "NewSpeech":

                    url = Constant.NewSpeech_URL;
                    break;


                case "Muftifazal":

                    url = Constant.Muftifazal_URL;
                    break;


                case "FazalAhmad":

                    url = Constant.FazalAhmad_URL;
                    break;

                case "ChishtiSahab":

                    url = Constant.ChishtiSahab_URL;
                    break;
                default:
                    url="";
                    Log.d("end", "case");
            }



            // A new client is made per request; the finally block shuts down its connection
            // manager whether or not the call succeeded.
            HttpClient httpClient = new DefaultHttpClient();

            HttpGet httpGet = new HttpGet(url);
            String response = null;
            try {
                // Reads the whole body into a string; an IOException leaves response null, which
                // onPostExecute skips.
                response = EntityUtils.toString(httpClient.execute(httpGet).getEntity());
            } catch (IOException e) {
                Log.d("DownloadData", String.valueOf(e.getMessage()));
                e.printStackTrace();

            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // The spinner is hidden before any parsing, so it also goes away after a failed
            // request.
            mProgress.setVisibility(View.GONE);
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("response", jsonObject.toString());

                    // Replaces the list reference rather than its contents, so initList must
                    // attach a new adapter for the new rows to appear.
                    mListData = parseVideoListFromResponse(jsonObject);
                    initList(mListData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }



}
