/*
 * Base for a tab-based main screen where fragment i is paired with tab i, and the initial fragment
 * comes from the "firstShowIndex" intent extra. Each tab switch hides the old fragment, then shows
 * the new one or adds it lazily under the tag "tag-" plus its index. CreateContent builds the
 * container, shadow and bottom bar in code. It registers this activity as the tab listener only
 * after the first selection is applied.
 */
package com.zalvevo.silvrrbase.activity2;

import core.util.AppContext;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvevo.silvrrbase.R;

import java.util.List;

import lib.base.page.PageConfig;
import lib.base.page.TabFragment;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * 收敛一些通用功能
 */
public abstract class BaseMainActivity extends BaseAkuActivity implements OnTabItemSelectedListener {
    public FrameLayout fragmentContainer;
    public PageNavigationView tabNavigationView;
    public NavigationController navigationController;
    public List<Fragment> fragments;

    public int firstShowIndex;

    @Override
    public void onSelected(int index, int old) {
        // Both index and old are used directly as indices into fragments, so the fragment list
        // must cover every tab index.
        if (fragments.get(old) instanceof TabFragment) {
            ((TabFragment) fragments.get(old)).onPrepare();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction oldTransaction = fragmentManager.beginTransaction();
        oldTransaction.hide(fragments.get(old));
        oldTransaction.commit();

        // A fragment is added the first time its tab is chosen and only shown afterwards. Starting
        // at 0 and picking 2, tag-2 is missing, so it is added; going back to 0 and then to 2,
        // tag-2 exists, so it is shown and gets onResume.
        if (getSupportFragmentManager().findFragmentByTag("tag-" + index) == null) {
            FragmentTransaction addTransaction = getSupportFragmentManager().beginTransaction();
            addTransaction.add(R.id.fl_main_container, fragments.get(index), "tag-" + index);
            addTransaction.commit();
        } else {
            FragmentTransaction showTransaction = getSupportFragmentManager().beginTransaction();
            showTransaction.show(fragments.get(index));
            showTransaction.commit();
            if (fragments.get(index) instanceof TabFragment) {
                ((TabFragment) fragments.get(index)).onResume();
            }
        }

    }

    @Override
    public void onRepeat(int index) {
    }

    public abstract List<Fragment> createFragments();

    public abstract List<BaseTabItem> createTabItems();

    @Override
    public void Configure(PageConfig config) {
        super.Configure(config);
        config.showTitleBar = false;
        // Defaults to the first tab when the extra is absent.
        firstShowIndex = getIntent().getIntExtra("firstShowIndex", 0);
    }


    @Override
    public void CreateContent(LinearLayout root) {
        fragmentContainer = new FrameLayout(this);
        // Height 0 with weight 1 makes the container take whatever height the shadow and the 56dp
        // bar leave.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp.weight = 1;
        fragmentContainer.setLayoutParams(lp);
        fragmentContainer.setId(R.id.fl_main_container);
        root.addView(fragmentContainer);

        ImageView shadow = new ImageView(this);
        shadow.setImageResource(R.drawable.base_home_tab_shadow);
        shadow.setScaleType(ImageView.ScaleType.FIT_XY);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContext.dp2px(6.0F));
        // A negative top margin equal to its height pulls the 6dp shadow up over the bottom of the
        // fragment container, so it takes no extra space.
        lp.topMargin = -AppContext.dp2px(6.0F);
        shadow.setLayoutParams(lp);
        root.addView(shadow);

        tabNavigationView = new PageNavigationView(this);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContext.dp2px(56.0F));
        tabNavigationView.setLayoutParams(lp);
        root.addView(tabNavigationView);

        // 添加底部Tab
        List<BaseTabItem> tabItems = createTabItems();
        PageNavigationView.CustomBuilder customBuilder = tabNavigationView.custom();
        for (int i = 0; i < tabItems.size(); ++i) {
            customBuilder.addItem(tabItems.get(i));
        }

        // 显示第一个Tab的Fragment
        fragments = createFragments();
        // An out-of-range index adds no initial fragment.
        if (firstShowIndex >= 0 && firstShowIndex < fragments.size()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_main_container, fragments.get(firstShowIndex), "tag-" + firstShowIndex);
            transaction.commit();
        }

        navigationController = customBuilder.build();
        // Index 0 is not passed to setSelect; the listener is added afterwards, so this selection
        // does not run onSelected.
        if (firstShowIndex > 0 && firstShowIndex < fragments.size()) {
            navigationController.setSelect(firstShowIndex);
        }
        navigationController.addTabItemSelectedListener(this);
    }
}
