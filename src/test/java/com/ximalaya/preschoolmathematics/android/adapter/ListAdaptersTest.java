/*
 * Hosts two RecyclerViews in a plain Activity: one runs CourseListMiddleAdapter over MultipleItem
 * cards, the other runs InterestNewestAdapter with a header and two sections. After one idle pass
 * lays both lists out, the test checks the view types and card heights. It also checks that a
 * child click reports the adapter position and view id. Finally, it checks that the header takes
 * position 0 while each section's data keeps its own index.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.CourseAllBean;
import com.ximalaya.preschoolmathematics.android.bean.InterestReallyBean;
import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.widget.MultipleItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The list adapters as the course map (CourseListMiddleActivity) and the interest sections use them. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void childClicksHeadersAndItemTypesReachTheScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        RecyclerView courses = new RecyclerView(activity);
        RecyclerView sections = new RecyclerView(activity);
        // Each list gets a fixed 3000 px height so all three rows are laid out;
        // findViewHolderForAdapterPosition returns null for rows that are not.
        page.addView(courses, new LinearLayout.LayoutParams(-1, 3000));
        page.addView(sections, new LinearLayout.LayoutParams(-1, 3000));
        activity.setContentView(page);

        // course map: type 1 cards use the small layout, type 2 (the current lesson) the big one
        List<MultipleItem> items = new ArrayList<>();
        // Types 1, 2, 1 place the big card at position 1, between two small ones.
        for (int type : new int[]{1, 2, 1}) {
            MultipleItem item = new MultipleItem(type);
            // Each card gets a ResultListBean carrying an image URL and an intro text to bind.
            item.setResultListBean(new CourseAllBean.DataBean.ResultListBean());
            item.getResultListBean().img = "https://img.example/purple.png";
            item.getResultListBean().intro = "认识数字";
            items.add(item);
        }
        CourseListMiddleAdapter middleAdapter = new CourseListMiddleAdapter(activity, items);
        courses.setLayoutManager(new LinearLayoutManager(activity));
        courses.setAdapter(middleAdapter);
        // Holds the position and the view id; the starting values -1 and 0 make the asserts fail
        // if the listener never fires, and using an array lets the lambda write to it.
        int[] clicked = {-1, 0};
        middleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clicked[0] = position;
            clicked[1] = view.getId();
        });

        // interest sections: the header sits at adapter position 0 and shifts every section by one
        List<InterestReallyBean.ListBean> listBeans = new ArrayList<>();
        // Two sections with one practice item each, sharing the same head and title images.
        for (int i = 0; i < 2; i++) {
            InterestReallyBean.ListBean section = new InterestReallyBean.ListBean();
            section.setPracticeListBeans(new ArrayList<>());
            section.getPracticeListBeans().add(new InterestingNewBean.PracticeListBean());
            section.setHead(R.mipmap.ic_interesting_head1);
            section.setTitle(R.mipmap.ic_interesting_title1);
            listBeans.add(section);
        }
        // The adapter starts empty; the header is added before setNewData supplies the two
        // sections.
        InterestNewestAdapter dataAdapter = new InterestNewestAdapter(activity, new ArrayList<>());
        sections.setLayoutManager(new LinearLayoutManager(activity));
        sections.setAdapter(dataAdapter);
        // Inflated against the list with attachToRoot false, so the header gets the list's layout
        // params but stays detached until addHeaderView adds it.
        View header = activity.getLayoutInflater().inflate(R.layout.interest_newest_head, sections, false);
        dataAdapter.addHeaderView(header);
        dataAdapter.setNewData(listBeans);
        // Idling the main looper runs the pending layout passes, so the holders looked up below
        // exist.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder small = courses.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder big = courses.findViewHolderForAdapterPosition(1);
        assertEquals(1, small.getItemViewType());
        assertEquals(2, big.getItemViewType());
        // The current-lesson card's fl_layout must be taller than a small card's.
        assertTrue(big.itemView.findViewById(R.id.fl_layout).getLayoutParams().height
                > small.itemView.findViewById(R.id.fl_layout).getLayoutParams().height);
        // contentLayout must refer to the big card's rl_centent view.
        assertSame(big.itemView.findViewById(R.id.rl_centent), middleAdapter.contentLayout);
        // Clicking fl_layout on the last small card must report adapter position 2 and the
        // fl_layout id to the listener.
        courses.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fl_layout).performClick();
        assertEquals(2, clicked[0]);
        assertEquals(R.id.fl_layout, clicked[1]);

        // One header plus two sections gives 3.
        assertEquals(3, dataAdapter.getItemCount());
        // The header is not the holder's item view itself but the first child of the LinearLayout
        // that wraps it.
        assertSame(header, ((LinearLayout) sections.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        // The stored positions are the section indexes 0 and 1, while the sections themselves sit
        // at adapter positions 1 and 2 behind the header.
        assertEquals(0, listBeans.get(0).getPracticeListBeans().get(0).getPostion());
        assertEquals(1, listBeans.get(1).getPracticeListBeans().get(0).getPostion());
    }
}
