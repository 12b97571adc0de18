package com.syriria.vrplayer.ui;

import android.os.Bundle;
import android.support.v4.b.x;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment. Subclasses build their view in createView and can set it up in setupViews, then
 * react in onViewReady.
 */
public abstract class BaseFragment extends x implements
        View.OnClickListener {

    protected LayoutInflater inflater;

    public static int fragmentCount = 0;

    public BaseFragment() {

    }

    /**
     *界面初始化完成后调用
     */
    public void onViewReady() {

    }

    /**
     * The inflater is kept for later use. Then the view is created, set up and announced as ready,
     * in that order, before it is returned.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View view;
        this.inflater = inflater;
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
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override
    public void j() {
        super.j();

    }

    @Override
    public void k() {
        super.k();
    }

    @Override
    public void n() {
        super.n();
    }

    /**
     * Does nothing by default. Subclasses that register themselves as a click listener override
     * this.
     */
    @Override
    public void onClick(View v) {

    }
}
