/*
 * Base for the app's fragments. Subclasses supply the view through createView. onCreateView then
 * runs setupViews and onViewReady on it, in that order, and returns it. Each fragment is also a
 * click listener whose default onClick does nothing.
 */
package com.syriria.vrplayer.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Kept from onCreateView so subclasses can inflate more views later.
     */
    protected LayoutInflater inflater;

    public static int fragmentCount = 0;

    public BaseFragment() {

    }

    /**
     *界面初始化完成后调用
     */
    public void onViewReady() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View view;
        this.inflater = inflater;
        // createView must return the root view. setupViews and onViewReady both run before the
        // view is handed to the system.
        view = createView(inflater, container, savedInstanceState);
        setupViews(view);
        onViewReady();
        return view;
    }

    /**
     *设置View
     * @param v
     */
    public void setupViews(View v) {

    }

    /**
     *     创建视图
     * @param inflater 视图解析器
     * @param container 父视图
     * @param savedInstanceState 数据总线束包
     */
    protected abstract View createView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
