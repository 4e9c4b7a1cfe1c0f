package com.jalsanor.widget.pay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.databinding2.DialogPayBinding;
import app.databinding2.DialogPayRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.PayOrderBean;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.Md5Util;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that pays an order: the amount, the ways to pay, and the wallet's payment password
 * with the in-app keyboard when paying from the balance. The listener hears exactly one of
 * success, failure or cancel.
 */
public class PayDialog extends DialogFragment {

    /**
     * Called on the main thread once the payment has ended.
     */
    public interface PayListener {
        void onCancel();

        void onFailure();

        void onSuccess();
    }

    private static final String TAG = "PayDialog";
    private static final String ARG_ORDER = "order";

    // Pay types as the service numbers them, the same codes a bill shows.
    static final int PAY_BALANCE = 0;
    static final int PAY_ALIPAY = 1;
    static final int PAY_WECHAT = 2;
    static final int PAY_PAYPAL = 3;

    /**
     * Order type of a wallet top-up, which the balance cannot pay.
     */
    static final int ORDER_TYPE_TOP_UP = 0;

    private DialogPayBinding binding;
    private Order order;
    private PayListener payListener;
    private final List<PayMethod> methods = new ArrayList<>();
    private PayMethod selected;
    private Disposable disposable;
    /**
     * Set once success or failure was reported, so the dismiss that follows is no cancel.
     */
    private boolean finished;

    /**
     * Only the order goes in the arguments. A dialog recreated by the FragmentManager has no
     * listener and reports nothing.
     */
    public static PayDialog newInstance(Order order) {
        PayDialog dialog = new PayDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER, order);
        dialog.setArguments(args);
        return dialog;
    }

    public PayDialog setPayListener(PayListener payListener) {
        this.payListener = payListener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the dialog was not made through newInstance.
        order = (Order) requireArguments().getSerializable(ARG_ORDER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogPayBinding.inflate(inflater, container, false);
        binding.setOrder(order);

        // Must run before showPasswordInput, which reads selected.
        createMethods();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new PayMethodAdapter());

        binding.keyboard.setOnlyNumber(true);
        binding.keyboard.bindInputField(binding.passwordEdit);
        // Both the keyboard's done key and the button call pay, which ignores a second call while
        // loading.
        binding.keyboard.setOnKeyBoardDoneListener(text -> pay());
        binding.confirmButton.setOnClickListener(v -> pay());
        showPasswordInput();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The window exists only once the dialog is created, so it is placed at the bottom at
            // full width here.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The balance comes first; it is offered for every order but a top-up of that balance. The
     * first method that can be chosen starts chosen.
     */
    private void createMethods() {
        // onCreateView runs again when the view is recreated. Clearing keeps the rows from
        // doubling.
        methods.clear();
        // No pay icons are among the app's resources, so the rows show none.
        PayMethod balance = new PayMethod(PAY_BALANCE, 0, getString(R.string.balance),
                getString(R.string.pay_balance_summary));
        if (order.getOrderType() == ORDER_TYPE_TOP_UP) {
            balance.setEnabled(false);
            balance.setSummary(getString(R.string.pay_balance_unavailable));
        }
        methods.add(balance);
        methods.add(new PayMethod(PAY_ALIPAY, 0, getString(R.string.alipay), null));
        methods.add(new PayMethod(PAY_WECHAT, 0, getString(R.string.wechat), null));
        methods.add(new PayMethod(PAY_PAYPAL, 0, getString(R.string.paypal), null));
        // For a top-up this selects Alipay. If no method were enabled, selected would stay null
        // and pay would do nothing.
        for (PayMethod method : methods) {
            if (method.isEnabled()) {
                select(method);
                break;
            }
        }
    }

    private void select(PayMethod method) {
        // A tap on a disabled row keeps the earlier choice.
        if (!method.isEnabled()) {
            return;
        }
        for (PayMethod each : methods) {
            each.setSelected(each == method);
        }
        selected = method;
    }

    private void showPasswordInput() {
        // Password and keyboard show only for the balance.
        int visibility = selected != null && selected.getPayType() == PAY_BALANCE ? View.VISIBLE : View.GONE;
        binding.passwordEdit.setVisibility(visibility);
        binding.keyboard.setVisibility(visibility);
    }

    /**
     * The balance pays at once with the payment password, sent hashed like every wallet password.
     * The other ways only create the order here; paying it is up to the payment provider's app,
     * which this build has none of, so such an order stays unpaid and ends as a failure.
     */
    private void pay() {
        // isLoading blocks a second request from the keyboard and the button.
        if (selected == null || binding.confirmButton.isLoading()) {
            return;
        }
        Observable<HttpResult<PayOrderBean>> request;
        // Read at the tap, so a row chosen while the request runs does not change the outcome.
        boolean fromBalance = selected.getPayType() == PAY_BALANCE;
        if (fromBalance) {
            String password = binding.passwordEdit.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showWarning(getContext(), R.string.pay_password_empty);
                return;
            }
            // Hashed with MD5 before sending.
            request = ApiClient.getInstance().createPayOrderWithMass(order, Md5Util.md5String(password));
        } else {
            request = ApiClient.getInstance().createPayOrder(order, selected.getPayType());
        }
        // A reply for any method but the balance counts as failure, as does any error.
        disposable = request
                .compose(RxUtils.ioToMainObservable())
                .compose(binding.confirmButton.loadingTransformer())
                .subscribe(result -> finishPayment(fromBalance), throwable -> finishPayment(false));
    }

    private void finishPayment(boolean paid) {
        // Set before the listener and the dismiss, so onCancel after this reports nothing.
        finished = true;
        if (payListener != null) {
            if (paid) {
                payListener.onSuccess();
            } else {
                payListener.onFailure();
            }
        }
        // AllowingStateLoss because the reply can arrive after onSaveInstanceState.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside during a request also lands here. onDestroyView then disposes the
        // request, and no success or failure follows.
        if (!finished && payListener != null) {
            payListener.onCancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            // Drops a reply that is still pending, so nothing reaches a dismissed dialog.
            disposable.dispose();
        }
    }

    /**
     * Rows of the pay methods; tapping an enabled row chooses it.
     */
    private class PayMethodAdapter extends RecyclerView.Adapter<PayMethodHolder> {
        @NonNull
        @Override
        public PayMethodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PayMethodHolder(DialogPayRvItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PayMethodHolder holder, int position) {
            PayMethod method = methods.get(position);
            holder.binding.setItem(method);
            // Binds at once so a recycled row never shows the previous method.
            holder.binding.executePendingBindings();
            holder.binding.getRoot().setOnClickListener(v -> {
                // select ignores disabled rows. notifyDataSetChanged redraws the mark on every
                // row.
                select(method);
                showPasswordInput();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return methods.size();
        }
    }

    private static class PayMethodHolder extends RecyclerView.ViewHolder {
        final DialogPayRvItemBinding binding;

        PayMethodHolder(DialogPayRvItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
