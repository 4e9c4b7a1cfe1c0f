/*
 * Error page whose refresh button asks the hosting activity to reload its report. ButterKnife
 * binds the button and its click handler in onCreateView, and onDestroy releases the binding.
 */
package com.jalsanor.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.en.jalsanor.R;
import com.jalsanor.ui.record.RemoteRecordDetailActivity;

public class ErrorFragment extends Fragment {
    private static final String PDF_PATH_KEY = "pdf_path";
    private static final String ERROR_MESSAGE_1_KEY = "error_message_1";
    private static final String ERROR_MESSAGE_2_KEY = "error_message_2";

    private String errorMessage = "";


    /**
     * Set in onCreateView; the null check in onDestroy covers a fragment whose view was never
     * created.
     */
    Unbinder unbinder;

    @BindView(R.id.btn_fragment_error_refresh)
    Button btn_refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View rootView = inflater.inflate(R.layout.fragment_error, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The host must be a RemoteRecordDetailActivity, because any other host makes the cast throw.
     */
    @OnClick(R.id.btn_fragment_error_refresh)
    public void reload() {
        ((RemoteRecordDetailActivity) getActivity()).reloadReport();
    }


}
