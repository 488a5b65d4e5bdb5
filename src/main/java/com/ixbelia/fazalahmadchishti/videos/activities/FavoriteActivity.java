/*
 * Lists saved favourite videos from the local database in a vertical list. onCreate only sets up
 * the toolbar, the database helper and the layout manager. The adapter is attached in onResume
 * through wrapData, so the list is reread every time the screen comes back to the foreground and
 * picks up favourites added or removed in PlayActivity.
 */
package com.ixbelia.fazalahmadchishti.videos.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.fazalahmadchishti.videos.R;
import com.ixbelia.fazalahmadchishti.videos.adapter.FavouriteAdapter;
import com.ixbelia.fazalahmadchishti.videos.database.MyCustomDb;
import com.ixbelia.fazalahmadchishti.videos.model.Favourite;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class FavoriteActivity extends AppCompatActivity {

    private MyCustomDb myCustomDb;

    private Toolbar mFavToolbar;
    private RecyclerView mFavoriteRecyclerView;
    private FavouriteAdapter mFavAdapter;
    private List<Favourite> mList;

    //mBannerAd
    private AdView mBannerAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        //Toolbar
        mFavToolbar = findViewById(R.id.fav_toolbar);
        setSupportActionBar(mFavToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        myCustomDb = new MyCustomDb(this);

        mFavoriteRecyclerView = findViewById(R.id.favourite_recycleView);
        mFavoriteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFavoriteRecyclerView.setHasFixedSize(true);


        }


    /**
     * Replaces both the list and the adapter with new ones on each call instead of updating the
     * old adapter.
     */
    private void wrapData() {

        mList = myCustomDb.getList();
        mFavAdapter = new FavouriteAdapter(this, mList);
        mFavoriteRecyclerView.setAdapter(mFavAdapter);
        mFavAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wrapData();
    }
}
