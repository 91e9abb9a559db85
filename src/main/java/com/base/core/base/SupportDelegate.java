package com.base.core.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.base.core.base.fragment.BaseFragment;

import java.util.List;

/**
 * Description:单Activity多Fragment的导航：加载根Fragment、启动、带结果启动、回退到指定Fragment
 */
public class SupportDelegate {

    private final FragmentActivity activity;
    private final Fragment from;
    private int containerId;

    public SupportDelegate(FragmentActivity activity, Fragment from) {
        this.activity = activity;
        this.from = from;
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // containerId is kept for start(), which falls back to it when no fragment is showing.
        this.containerId = containerId;
        // The root is tagged with its class name and is not put on the back stack, so popping
        // never removes it.
        getFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void start(Fragment fragment) {
        // The new fragment goes into the container of the fragment it covers. That fragment is
        // hidden, not removed, so popping shows it again with its state.
        Fragment current = from != null ? from : getTopFragment(activity);
        int container = current != null ? current.getId() : containerId;
        androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // Back stack entries are named by class name, and popTo matches on that name. Two entries
        // of one class share a name.
        transaction.add(container, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void startForResult(Fragment fragment, int requestCode) {
        // Only a BaseFragment records the request. Any other fragment is started without one.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setResultRequest(from, requestCode);
        }
        start(fragment);
    }

    /**
     * 回退到target所在的页面，includeTarget为true时target也出栈
     */
    public void popTo(Class<?> target, boolean includeTarget, Runnable afterPopTransactionRunnable) {
        FragmentManager fragmentManager = getFragmentManager();
        // Pending transactions are run first, so entries just committed with
        // commitAllowingStateLoss are counted.
        fragmentManager.executePendingTransactions();
        int count = fragmentManager.getBackStackEntryCount();
        // The search runs from the top, so the newest entry of the target class is the one popped
        // to.
        for (int i = count - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            if (target.getName().equals(entry.getName())) {
                fragmentManager.popBackStackImmediate(entry.getId(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                runAfterPop(afterPopTransactionRunnable);
                return;
            }
        }
        // target是根Fragment，不在回退栈中
        if (count > 0) {
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        runAfterPop(afterPopTransactionRunnable);
    }

    private void runAfterPop(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 当前显示在最上层的Fragment
     */
    public static Fragment getTopFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Scans from the last added fragment. A fragment counts only if it is added, visible
            // and resumed, so this is null before any fragment resumes.
            if (fragment.isAdded() && !fragment.isHidden() && fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }
}
