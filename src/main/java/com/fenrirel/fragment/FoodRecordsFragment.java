/*
 * Title bar tabs that switch between a DiscoveryFragment tagged "good" and a FriendsFragment
 * tagged "friend" inside frament_container. Each child is added on first selection and only hidden
 * or shown afterwards. The two title buttons are swapped to match the tab. The title bar is
 * inflated into the base container in onCreate, and findViews looks its views up there.
 * bindAdapter then selects the initially checked tab, and bindListeners wires the tab group and
 * buttons. Activity results may open a follow-up screen and are then forwarded to the current
 * child.
 */
package com.fenrirel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.fenrirel.R;
import com.fenrirel.activity.FindFriendsActivity;
import com.fenrirel.activity.SubmitSegmentActivity;
import com.fenrirel.util.PrefUtils;

public class FoodRecordsFragment extends BaseFragment {
    private RadioGroup tabGroup;
    private ImageView findFriendsButton;
    private ImageView addMemoryButton;
    private BaseFragment currentFragment;
    /**
     * Request codes 1 and 2 are the values matched in onActivityResult.
     */
    private final int findFriendsRequestCode = 1;
    private final int addMemoryRequestCode = 2;

    /**
     * Looks the children up in the activity's fragment manager by tag. It hides both, then adds or
     * shows the chosen one, all in a single commit. Example: the first switch to friends hides
     * discovery, finds no "friend" tag and adds a new FriendsFragment. A checked id matching
     * neither case leaves both hidden and currentFragment unchanged.
     */
    synchronized void switchTab(int checkId) {
        FragmentManager fts = super.getActivity().getSupportFragmentManager();
        DiscoveryFragment discoveryFragment = (DiscoveryFragment) fts.findFragmentByTag("good");
        FriendsFragment friendsFragment = (FriendsFragment) fts.findFragmentByTag("friend");
        FragmentTransaction t = fts.beginTransaction();
        if (discoveryFragment != null) {
            t.hide(discoveryFragment);
        }
        if (friendsFragment != null) {
            t.hide(friendsFragment);
        }
        switch (checkId) {
            case R.id.rb_titlebar_foodrecords_good_rb:
                this.findFriendsButton.setVisibility(View.GONE);
                this.addMemoryButton.setVisibility(View.VISIBLE);
                if (discoveryFragment == null) {
                    this.currentFragment = new DiscoveryFragment();
                    t.add(R.id.frament_container, this.currentFragment, "good");
                    // The break skips show: a freshly added fragment is already visible.
                    break;
                }
                this.currentFragment = discoveryFragment;
                t.show(this.currentFragment);
                break;
            case R.id.rb_titlebar_foodrecords_friends_rb:
                this.findFriendsButton.setVisibility(View.VISIBLE);
                this.addMemoryButton.setVisibility(View.GONE);
                if (friendsFragment == null) {
                    this.currentFragment = new FriendsFragment();
                    t.add(R.id.frament_container, this.currentFragment, "friend");
                    break;
                }
                this.currentFragment = friendsFragment;
                t.show(this.currentFragment);
                break;
        }
        t.commit();
    }

    @Override
    public void inflateTitleBar() {
        // Inflated into container, not into the fragment's own layout, which is why findViews
        // searches container.
        LayoutInflater.from(super.getActivity()).inflate(R.layout.titlebar_foodrecordfragment, super.container);
    }

    @Override
    public void findViews() {
        this.tabGroup = (RadioGroup) super.container.findViewById(R.id.rg_titlebar_foodrecords_rg);
        this.findFriendsButton = (ImageView) super.container.findViewById(R.id.img_titlebar_findfriends);
        this.addMemoryButton = (ImageView) super.container.findViewById(R.id.img_titlebar_addmemory);
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindAdapter() {
        // Uses whichever radio button the layout has checked. This runs before bindListeners, so
        // the checked-change listener is not attached yet.
        switchTab(tabGroup.getCheckedRadioButtonId());
    }

    @Override
    public void bindListeners() {
        tabGroup.setOnCheckedChangeListener(new FoodRecordsCheckedListener(this));
        this.findFriendsButton.setOnClickListener(new FoodRecordsAddFriendsListener(this));
        this.addMemoryButton.setOnLongClickListener(new FoodRecordsLongClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result while "islogin" is true continues the pending action: request 1
        // opens FindFriendsActivity, request 2 opens SubmitSegmentActivity with type "new".
        if (resultCode == Activity.RESULT_OK && PrefUtils.getBoolean("islogin", false)) {
            Intent intent;
            switch (requestCode) {
                case 1:
                    startActivity(new Intent(getActivity(), FindFriendsActivity.class));
                    break;
                case 2:
                    intent = new Intent();
                    intent.putExtra("type", "new");
                    intent.setClass(getActivity(), SubmitSegmentActivity.class);
                    startActivity(intent);
                    break;
            }
        }
        // Every result, including one handled above, reaches the current child; currentFragment is
        // null until switchTab has run.
        if (this.currentFragment != null) {
            this.currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned layout supplies frament_container for the children; the title bar lives
        // separately in container.
        return inflater.inflate(R.layout.fragment_foodrecords, container, false);
    }
}
