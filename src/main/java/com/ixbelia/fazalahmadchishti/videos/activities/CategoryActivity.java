/*
 * Shows the home screen: a two-column grid of six fixed video categories under a collapsing
 * toolbar, with a navigation drawer and an exit flow tied to ads. onCreate builds the views and
 * fills the shared list through wrapCategoryData, and onStart wires the drawer menu each time the
 * screen becomes visible. Pressing back leads to an exit confirmation dialog. The dialog appears
 * straight away after a StartApp ad, or, when a Unity ad is ready, only once that ad finishes
 * through the listener set up in onCreate.
 */
package com.ixbelia.fazalahmadchishti.videos.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelia.fazalahmadchishti.videos.R;
import com.ixbelia.fazalahmadchishti.videos.adapter.CategoryAdapter;
import com.ixbelia.fazalahmadchishti.videos.ads.AdsFields;
import com.ixbelia.fazalahmadchishti.videos.model.Category;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity {

    /**
     * Backing list shared with islamicTubeAdapter; it is filled once by wrapCategoryData and never
     * cleared.
     */
    private List<Category> listCategories;

    /**
     * Number of columns in the category grid.
     */
    private static final int GRID_SPAN_SIZE = 2;

    private RecyclerView mIslamicRecyclerView;
    /**
     * Scratch reference reused for each Category added in wrapCategoryData; after that method runs
     * it holds only the last one.
     */
    private Category categoryIslamicTube;
    private CategoryAdapter islamicTubeAdapter;

    private Toolbar mToolbar;

    private DrawerLayout mDrawer;

    private ActionBarDrawerToggle mToggle;

    private NavigationView mNavigationView;
    private CollapsingToolbarLayout mCollapsingToolBar;

    //CoordinatorLayout
    private CoordinatorLayout coordinatorLayout;
    /**
     * Slide-from-right layout animation played on the grid's children when they are laid out.
     */
    private LayoutAnimationController animationController;

    //Unity Ads
    private IUnityAdsListener adsListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // Only onUnityAdsFinish acts, and it shows the exit dialog whatever the finish state is.
        // This is how a back press continues after a Unity ad has played.
        adsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                displayDialog();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        };
        // UnityAds.isReady in onBackPressed can only become true after this initialisation with
        // the id from AdsFields.
        UnityAds.initialize(CategoryActivity.this, AdsFields.UNITY_AD, adsListener);

        //animations
        animationController = AnimationUtils.loadLayoutAnimation(CategoryActivity.this, R.anim.layout_slide_from_right_animation);

        mDrawer = findViewById(R.id.category_drawer_layout);
        mNavigationView = findViewById(R.id.category_nav_view);

        coordinatorLayout = findViewById(R.id.coordinator_layout);

        // The list is created before the adapter so the adapter holds the same list object that
        // wrapCategoryData later fills.
        listCategories = new ArrayList<>();
        islamicTubeAdapter = new CategoryAdapter(this, listCategories);

        mCollapsingToolBar = findViewById(R.id.collapsing_toolbar);
        mCollapsingToolBar.setTitle("Mufti Fazal Ahmad Chishti");
        mCollapsingToolBar.setCollapsedTitleTextColor(Color.WHITE);
        mCollapsingToolBar.setExpandedTitleColor(Color.WHITE);


        mToolbar = findViewById(R.id.category_toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above.
        // The up button gets a menu icon, and onOptionsItemSelected opens the drawer on it instead
        // of navigating up.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);

        // The toggle follows drawer slides; syncState aligns its indicator with the drawer's
        // current open or closed state.
        mToggle = new ActionBarDrawerToggle(this, mDrawer, R.string.openDrawer, R.string.closeDrawer);
        mDrawer.addDrawerListener(mToggle);
        mToggle.syncState();

        mIslamicRecyclerView = findViewById(R.id.poemsRecyclerView);
        mIslamicRecyclerView.setLayoutManager(new GridLayoutManager(this, GRID_SPAN_SIZE));
        mIslamicRecyclerView.setHasFixedSize(true);
        mIslamicRecyclerView.setAdapter(islamicTubeAdapter);
        mIslamicRecyclerView.setLayoutAnimation(animationController);
        mIslamicRecyclerView.setNestedScrollingEnabled(false);

        // Runs last, so the adapter is already attached when notifyDataSetChanged fires.
        wrapCategoryData();

    }

    /**
     * Adds six categories in a fixed order. Each title is also one of the strings that
     * ListActivity's RequestYoutubeAPI switches on to pick a playlist URL, so the two sets of
     * names must match exactly.
     */
    private void wrapCategoryData() {

        categoryIslamicTube = new Category("KaamilIslam", R.mipmap.fazal_ahmad1);
        listCategories.add(categoryIslamicTube);

        categoryIslamicTube = new Category("Chishti", R.mipmap.fazal_ahmad2);
        listCategories.add(categoryIslamicTube);

        categoryIslamicTube = new Category("NewSpeech", R.mipmap.fazal_ahmad3);
        listCategories.add(categoryIslamicTube);

        categoryIslamicTube = new Category("Muftifazal", R.mipmap.fazal_ahmad4);
        listCategories.add(categoryIslamicTube);

        categoryIslamicTube = new Category("FazalAhmad", R.mipmap.fazal_ahmad5);
        listCategories.add(categoryIslamicTube);

        categoryIslamicTube = new Category("ChishtiSahab", R.mipmap.fazal_ahmad6);
        listCategories.add(categoryIslamicTube);

        // One notify after all six adds, which gives three rows of two cells in the grid.
        islamicTubeAdapter.notifyDataSetChanged();
    }

    /**
     * Never calls super, so back does not finish the activity directly; exit happens only through
     * the dialog's Yes button. An open drawer is closed first, but the ad and the dialog still
     * follow in the same press.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.START))
            mDrawer.closeDrawers();

        // With a Unity ad ready, the dialog waits for onUnityAdsFinish; otherwise a StartApp ad is
        // requested and the dialog is shown at once.
        if (UnityAds.isReady())
            UnityAds.show(CategoryActivity.this);
        else {
            StartAppAd.showAd(CategoryActivity.this);
            displayDialog();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up button, which here opens the drawer from the start edge.
        if (item.getItemId() == android.R.id.home) {
            mDrawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Marks the first drawer menu item as checked; because onStart calls this, the highlight is
     * set again on returning from FavoriteActivity.
     */
    private void setUpNavItemIndexChecked() {
        MenuItem menuItem = mNavigationView.getMenu().getItem(0);
        menuItem.setChecked(true);
    }

    /**
     * Only nav_favorite acts: it opens FavoriteActivity and closes the drawer. Returning true for
     * every item lets the navigation view mark any tapped item as selected.
     */
    private void setUpNavigationView() {


        //to listen to events
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                if (item.getItemId() == R.id.nav_favorite) {
                    startActivity(new Intent(CategoryActivity.this, FavoriteActivity.class));
                    mDrawer.closeDrawers();

                }
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both steps repeat on every start; setting the listener again replaces the earlier one.
        setUpNavigationView();
        setUpNavItemIndexChecked();
    }

    /**
     * No only dismisses the dialog. Yes starts the home screen, finishes this activity and then
     * ends the whole process with System.exit(0), so nothing after that call runs.
     */
    private void displayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CategoryActivity.this);
        builder.setTitle("Mufti Fazal Ahmad Chishti");
        builder.setMessage("Are you sure you want to exit app ?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                Intent exitIntent = new Intent(Intent.ACTION_MAIN);
                exitIntent.addCategory(Intent.CATEGORY_HOME);
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(exitIntent);
                finish();
                System.exit(0);
            }
        });
        builder.show();

    }





}
