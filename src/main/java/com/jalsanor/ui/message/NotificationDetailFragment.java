/*
 * One page of the notification detail pager, showing a single Message taken from its arguments and
 * letting the user accept or reject it. initData binds the message and wires both buttons to
 * submitResponse; without a message, neither happens. VIP accounts only record the choice locally
 * through AppSettings. Other accounts send the reply through NotificationDetailViewModel and close
 * the activity on success. Both paths call scheduleLazyLoad, which rebinds the message and posts
 * refresh_notification so the notification list reloads.
 */
package com.jalsanor.ui.message;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.NotificationDetailBinding;
import app.api.AccountManager;
import app.api.EventBus;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.bean.Message;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.AppSettings;
import com.jalsanor.widget.toast.ToastUtils;

public class NotificationDetailFragment extends BaseLazyFragment<NotificationDetailBinding> {
    private static final String ARG_MESSAGE = "message";
    private Message message;
    private NotificationDetailViewModel viewModel;

    public static NotificationDetailFragment newInstance(Message message) {

        Bundle args = new Bundle();

        NotificationDetailFragment fragment = new NotificationDetailFragment();
        args.putParcelable(ARG_MESSAGE, message);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Both buttons share submitResponse and differ only in the accept flag.
     */
    private void initViews() {
        viewModel = ViewModelProviders.of(getActivity()).get(NotificationDetailViewModel.class);

        addDisposable(
                throttleClicks(binding.acceptButton)
                        .subscribe(v -> submitResponse(true))
        );
        addDisposable(
                throttleClicks(binding.rejectButton)
                        .subscribe(v -> submitResponse(false))
        );
    }

    public void scheduleLazyLoad() {
        // Replaces the stored content with the text getContent produces for the activity, then
        // rebinds so the page shows it.
        message.setContent(message.getContent(getActivity()));
        binding.setMessage(message);

        // NotificationFragment observes this event and reloads its first page when it receives
        // true.
        EventBus
                .getInstance()
                .getEvent("refresh_notification", Boolean.class)
                .postValue(true);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            message = getArguments().getParcelable(ARG_MESSAGE);
        }

        if (message == null) {
            return;
        }

        binding.setMessage(message);
        initViews();
    }

    private void submitResponse(final boolean isAccept) {
        // With no account loaded there is no user to check, so the tap is ignored.
        if (AccountManager.getInstance().getAccountLiveData().getValue() == null) {
            return;
        }
        if( AccountManager.getInstance().getAccountLiveData().getValue().getUser().isVip() ) {

            // The choice is stored as 1 for accept and 2 for reject, keyed by the message id
            // converted to a string.
            int bind_type;
            if (isAccept) {
                bind_type=1;
            } else {

                bind_type=2;

            }

            AppSettings.getInstance().setMessageInviteCount(message.getId() + "", bind_type);

            scheduleLazyLoad();
            ToastUtils.showWarning(getContext(),R.string.message_invite_prompt);
            return;

        }

        final boolean isNormalUser = !AccountManager.getInstance().getAccountLiveData().getValue().getUser().isVip();
        // Both buttons show loading while the reply is in flight.
        addDisposable(
                viewModel
                        .respondToNotification(message.getId(), isAccept)
                        .compose(RxUtils.ioToMainObservable())
                        .compose(binding.acceptButton.loadingTransformer())
                        .compose(binding.rejectButton.loadingTransformer())
                        .subscribe(httpResult -> {
                            int bind_type = 1;
                            if (isAccept) {

                                // Accepting sets the cached user's bind_type to 0, while the value
                                // stored for this message is 1.
                                AccountManager.getInstance().getAccountLiveData().getValue().getUser().setBind_type(0);
                                if (isNormalUser) {

                                    // 刷新消息列表的内容
                                    EventBus
                                            .getInstance()
                                            .getEvent("refresh_notification", Boolean.class)
                                            .postValue(true);
                                }
                            } else {
                                bind_type=2;
                            }



                            ToastUtils.showSuccess(getContext(), R.string.message_commit_success);


                            // Stored after the toast, as 1 if accepted or 2 if rejected.
                            AppSettings.getInstance().setMessageInviteCount(message.getId() + "", bind_type);

                            // The reply can arrive after the fragment has detached, so the
                            // activity is finished only while the fragment is still attached.
                            if (getActivity() == null || !isAdded()) {
                                return;
                            }
                            getActivity().finish();
                        }, throwable -> {
                            handleError(throwable);
                        })
        );

        // Runs as soon as the request is subscribed, before the reply arrives, so the list refresh
        // is posted even if the reply later fails.
        scheduleLazyLoad();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_detail;
    }

    @Override
    public void onUserVisible() {

    }

}
