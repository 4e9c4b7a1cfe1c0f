/*
 * Shows one step of an ischemia evaluation as an auto-playing banner of two drawables picked by
 * the step number passed in through the arguments. The confirm button is reported to a registered
 * NextClickListener. newInstance stores the step, and initData reads it back and binds it.
 * initData then sets how each banner page shows its image, builds the image list inside a Single
 * and hands the result to the banner.
 */
package com.jalsanor.ui.check.ing;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.databinding2.FragmentCheckingIschemiaEvaluationBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.network.RxUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IschemiaEvaluationFragment extends BaseLazyFragment<FragmentCheckingIschemiaEvaluationBinding> {
    private int step;

    private static final String stepKey = "step";
    private NextClickListener listener;

    /**
     * The step travels in the fragment's arguments under the key "step", so it comes back whenever
     * the fragment is rebuilt from those arguments.
     */
    public static IschemiaEvaluationFragment newInstance(int step) {
        Bundle args = new Bundle();
        IschemiaEvaluationFragment fragment = new IschemiaEvaluationFragment();
        args.putInt(stepKey, step);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Steps 3 to 6 each get their own two images; any other value, including 2, the default 1 and
     * 0, falls back to the step 2 pair.
     */
    private List<Integer> buildImageList() {
        List<Integer> list = new ArrayList<>();
        switch (step) {
            case 3:
                list.add(R.drawable.ic_ischemia_evaluation_step3_1);
                list.add(R.drawable.ic_ischemia_evaluation_step3_2);
                break;
            case 4:
                list.add(R.drawable.ic_ischemia_evaluation_step4_1);
                list.add(R.drawable.ic_ischemia_evaluation_step4_2);
                break;
            case 5:
                list.add(R.drawable.ic_ischemia_evaluation_step5_1);
                list.add(R.drawable.ic_ischemia_evaluation_step5_2);
                break;
            case 6:
                list.add(R.drawable.ic_ischemia_evaluation_step6_1);
                list.add(R.drawable.ic_ischemia_evaluation_step6_2);
                break;
            default:
                list.add(R.drawable.ic_ischemia_evaluation_step2_1);
                list.add(R.drawable.ic_ischemia_evaluation_step2_2);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checking_ischemia_evaluation;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key gives 1; when there are no arguments at all, step keeps its initial 0.
            // Both values reach the default images.
            step = getArguments().getInt(stepKey, 1);
        }
        binding.setStep(step);
        // Each banner item is an Integer drawable ID, which is why the model is cast to int.
        binding.banner.loadImage((banner, model, view, position) -> {
            ImageView imageView = (ImageView) view;
            imageView.setImageResource((int) model);
        });
        addDisposable(Single.
                create((SingleOnSubscribe<List<Integer>>) emitter -> emitter.onSuccess(buildImageList()))
                .compose(RxUtils.ioToMainSingle())
                .subscribe((Consumer<List<Integer>>) data -> {
                    binding.banner.setData(data, null);
                    binding.banner.setAutoPlayAble(true);
                }));
        binding.confirm.setOnClickListener(v -> {
            // Clicks that come before setListener is called are ignored.
            if (listener != null) {
                listener.onNextClick();
            }
        });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    protected void lazyLoad() {

    }

    public void setListener(NextClickListener listener) {
        this.listener = listener;
    }

    public interface NextClickListener {
        void onNextClick();
    }
}
