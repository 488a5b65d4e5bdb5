package com.ixbelia.fazalahmadchishti.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.ixbelia.fazalahmadchishti.videos.activities.CategoryActivity;
import com.ixbelia.fazalahmadchishti.videos.activities.ListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    private static final String[] NAMES =
            {"KaamilIslam", "Chishti", "NewSpeech", "Muftifazal", "FazalAhmad", "ChishtiSahab"};

    private CategoryActivity activity;
    private RecyclerView grid;

    @Before
    public void launch() throws Exception {
        activity = TestSupport.start(TestSupport.launcherIntent());
        grid = activity.findViewById(R.id.poemsRecyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
    }

    private RecyclerView.ViewHolder tile(int position) {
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
            TestSupport.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void tappingATileOpensItsList() {
        tile(3).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Muftifazal", next.getStringExtra("name"));
    }
}
