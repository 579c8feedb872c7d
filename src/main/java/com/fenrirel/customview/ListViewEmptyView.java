/*
 * Stacks three inflated screens (loading, empty data, error) in one FrameLayout and shows at most
 * one of them, chosen by switchStat. At first the loading screen is visible while state stays -1
 * until switchStat is called. Each screen gets its own click listener built with this view. The
 * reload callback set by setonReloadListener is held in a package-visible field.
 */
package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrirel.R;

public class ListViewEmptyView extends FrameLayout {

    private LayoutInflater inflater;

    private Context context;

    /**
     * 加载界面
     */
    private View loadingView;

    /**
     * 空数据界面
     */
    private View emptyView;

    /**
     * 网络错误或其他错误界面
     */
    private View errorView;

    /**
     * Reload callback, null until setonReloadListener is called.
     */
    Action reloadListener;

    /**
     * Uses the same codes as switchStat: -1 none, 0 loading, 1 empty, 2 error.
     */
    private int state = -1;

    public ListViewEmptyView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ListViewEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ListViewEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        //加载界面
        loadingView = inflater.inflate(R.layout.listviewempty_loading, null);
        // Inflating with a null root ignores the layout attributes of each layout's root, so
        // addView gives each screen FrameLayout's default params.
        emptyView = inflater.inflate(R.layout.listviewempty_empty, null);
        errorView = inflater.inflate(R.layout.listviewempty_error, null);

        //默认不显示
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);

        //添加到父容器中
        addView(loadingView);
        // Later children draw above earlier ones, so error sits over empty, which sits over
        // loading, whenever more than one is visible.
        addView(emptyView);
        addView(errorView);

        //点击监听
        errorView.setOnClickListener(new ErrorViewClickListener(this));
        emptyView.setOnClickListener(new EmptyViewClickListener(this));
        // Setting a listener makes each screen clickable, so a visible screen takes taps instead
        // of passing them to views beneath it.
        loadingView.setOnClickListener(new LoadingViewClickListener(this));
    }


    /**
     * 获取当前状态
     */
    public int getState() {
        return this.state;
    }

    public void setonReloadListener(Action reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * 设置当前状态：-1 全部隐藏，0 加载中，1 空数据，2 错误
     */
    public void switchStat(int statu) {
        // Any value outside -1..2 matches no case and leaves both state and visibility unchanged.
        switch (statu) {
            case -1:
                state = -1;
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                break;
            case 0:
                state = 0;
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                break;

            case 1:
                state = 1;
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                break;
            case 2:
                state = 2;
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                emptyView.setVisibility(GONE);
                break;
        }
    }
}
