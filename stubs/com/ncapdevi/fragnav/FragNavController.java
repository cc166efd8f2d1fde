// Stand-in for FragNav (com.ncapdevi:frag-nav), which is not served: one fragment stack per tab
// over a FragmentManager and one container. Only the top of the selected tab's stack is attached;
// other fragments stay detached with their state.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FragNavController {

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private final List<Stack<Fragment>> mStacks = new ArrayList<>();
    private int mSelectedTabIndex;
    private int mTagCount;

    private FragNavController(Builder builder) {
        mFragmentManager = builder.mFragmentManager;
        mContainerId = builder.mContainerId;
        for (Fragment root : builder.mRootFragments) {
            Stack<Fragment> stack = new Stack<>();
            stack.push(root);
            mStacks.add(stack);
        }
        mSelectedTabIndex = builder.mSelectedTabIndex;
        if (mSelectedTabIndex < 0 || mSelectedTabIndex >= mStacks.size()) {
            throw new IndexOutOfBoundsException("Tab index " + mSelectedTabIndex + " of " + mStacks.size());
        }

        // Fragments a former controller or a restored state left in the container give way.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment != null && fragment.getId() == mContainerId && !builder.mRootFragments.contains(fragment)) {
                transaction.remove(fragment);
            }
        }
        show(transaction, mStacks.get(mSelectedTabIndex).peek());
        commit(transaction);
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        // savedInstanceState is ignored, so the stacks always start from the builder's roots;
        // FragNav restores its tab stacks from that bundle.
        return new Builder(fragmentManager, containerId);
    }

    public void switchTab(int index) {
        if (index < 0 || index >= mStacks.size()) {
            throw new IndexOutOfBoundsException("Tab index " + index + " of " + mStacks.size());
        }
        if (index == mSelectedTabIndex) return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.detach(getCurrentFrag());
        mSelectedTabIndex = index;
        show(transaction, getCurrentFrag());
        commit(transaction);
    }

    public void pushFragment(Fragment fragment) {
        if (fragment == null) return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.detach(getCurrentFrag());
        mStacks.get(mSelectedTabIndex).push(fragment);
        show(transaction, fragment);
        commit(transaction);
    }

    /** Pops the top fragment unless it is the tab's root; returns whether it popped. */
    public boolean popFragment() {
        return popFragments(1);
    }

    /** Pops up to count fragments, never the tab's root; returns whether any popped. */
    private boolean popFragments(int count) {
        Stack<Fragment> stack = mStacks.get(mSelectedTabIndex);
        int pops = Math.min(count, stack.size() - 1);
        if (pops <= 0) return false;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < pops; i++) {
            transaction.remove(stack.pop());
        }
        show(transaction, stack.peek());
        commit(transaction);
        return true;
    }

    public void clearStack() {
        popFragments(mStacks.get(mSelectedTabIndex).size() - 1);
    }

    public Fragment getCurrentFrag() {
        Stack<Fragment> stack = mStacks.get(mSelectedTabIndex);
        return stack.isEmpty() ? null : stack.peek();
    }

    /** A copy of the selected tab's stack, root first. */
    @SuppressWarnings("unchecked")
    public Stack<Fragment> getCurrentStack() {
        return (Stack<Fragment>) mStacks.get(mSelectedTabIndex).clone();
    }

    public int getCurrentStackIndex() {
        return mSelectedTabIndex;
    }

    private void show(FragmentTransaction transaction, Fragment fragment) {
        if (fragment.isAdded() || fragment.isDetached()) {
            transaction.attach(fragment);
        } else {
            transaction.add(mContainerId, fragment, "fragnav" + mContainerId + "_" + (mTagCount++));
        }
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commit();
        mFragmentManager.executePendingTransactions();
    }

    public static final class Builder {

        private final FragmentManager mFragmentManager;
        private final int mContainerId;
        private final List<Fragment> mRootFragments = new ArrayList<>();
        private int mSelectedTabIndex;

        private Builder(FragmentManager fragmentManager, int containerId) {
            mFragmentManager = fragmentManager;
            mContainerId = containerId;
        }

        public Builder rootFragment(Fragment rootFragment) {
            mRootFragments.clear();
            mRootFragments.add(rootFragment);
            return this;
        }

        /** One root fragment per tab, in tab order. */
        public Builder rootFragments(List<Fragment> rootFragments) {
            mRootFragments.clear();
            mRootFragments.addAll(rootFragments);
            return this;
        }

        public Builder selectedTabIndex(int index) {
            mSelectedTabIndex = index;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
