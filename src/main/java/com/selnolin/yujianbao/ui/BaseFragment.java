/*
 * Abstract base fragment: onCreateView captures the host activity as mContext, then asks the
 * subclass to build its view and load its data, in that order. It offers a reusable toast and
 * cancels mRequest when the fragment is destroyed.
 */
package com.selnolin.yujianbao.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yolanda.nohttp.rest.Request;

public abstract class BaseFragment extends Fragment {
    public Context mContext;
    public Request<String> mRequest;
    private Toast toast = null;

    //布局
    protected abstract View initView();
    //数据
    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        if (mRequest != null) {
            mRequest.setConnectTimeout(25 * 60 * 1000);
        }

        // initView runs before initData so data loading can fill views that already exist.
        View view= initView();
        initData();
        return view;
    }

    public void toast(String msg) {
        if (toast == null) {
            // Uses mContext, so calling toast before onCreateView has run passes a null context.
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * When the fragment is destroyed, cancel the pending request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequest != null)
            mRequest.cancel();
    }

}
