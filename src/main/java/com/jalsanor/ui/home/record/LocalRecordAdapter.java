/*
 * Binds the local record list, where each record is a parent row that can expand into at most two
 * child rows, one for its PDF and one for its file report. Parent rows get their display value
 * from buildCheckValue, toggle expansion on tap and pass long presses to the fragment. Child rows
 * open a detail screen chosen by sub item type and device type. The owning fragment sets the three
 * listeners after construction. The long-press listener is checked at bind time, so rows bound
 * before it is set get no long-press handler.
 */
package com.jalsanor.ui.home.record;

import android.text.TextUtils;
import android.view.View;

import app.config.DeviceType;
import app.databinding2.LocalRecordItemBinding;
import app.databinding2.LocalRecordItemBinding2;

import com.torvovik.device.data.BloodOxygenData;
import com.torvovik.device.data.BloodPressureData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.adapter.databinding.BaseMultiItemDataBindingQuickAdapter;
import com.jalsanor.bean.BodyFatScaleDataBean;
import com.jalsanor.bean.CheckValueBean;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.record.LocalRecordDetailActivity;
import com.jalsanor.ui.record.RemoteRecordDetailActivity;
import com.jalsanor.utils.RecordUtils;

import java.util.List;

public class LocalRecordAdapter extends BaseMultiItemDataBindingQuickAdapter<MultiItemEntity, BaseDataBindingViewHolder> {

    /**
     * View type keys: parent items report TYPE_PARENT from getItemType, and the constructor ties
     * each key to its own row layout.
     */
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    private OnItemLongClickListener longClickListener;
    private OnChildClickListener childClickListener;
    private OnChildButtonClickListener childButtonClickListener;

    public LocalRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.fragment_local_record_rv_item);
        addItemType(TYPE_CHILD, R.layout.fragment_local_record_rv_item_sub);
    }

    @Override
    protected void convert(BaseDataBindingViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PARENT:
                final LocalRecordParentItem parent = (LocalRecordParentItem) item;
                final LocalRecordItemBinding binding = (LocalRecordItemBinding) helper.getBinding();
                binding.setLocalRecord(parent.getRecord());
                binding.setViewModel(parent);
                // May be null when the record's ext data cannot be parsed for check types 7, 8 or
                // 16; see buildCheckValue.
                CheckValueBean checkValue = buildCheckValue(parent.getRecord());
                binding.setCheckValue(checkValue);

                // The retry button handler is attached only for records flagged as errors; the
                // fragment answers it by opening the retry screen.
                if (parent.getRecord().isErrorKey()) {
                    binding.actionButton.setOnClickListener(v -> {
                        childButtonClickListener.onButtonClick(v, parent.getRecord());
                    });
                }

                helper.itemView.setOnClickListener(v -> {
                    // Position is read at click time, not at bind time, so it stays right after
                    // rows above are inserted or removed.
                    int p = helper.getAdapterPosition();
                    if (parent.isExpanded()) {
                        collapse(p);
                    } else {
                        expand(p);
                    }
                });

                if (longClickListener != null) {
                    helper.itemView.setOnLongClickListener(v -> {
                        // The fragment later passes this layout position to adapter.remove once
                        // the user confirms the delete.
                        longClickListener.onItemLongClick(helper
                                .getLayoutPosition(), parent.getRecord());
                        return true;
                    });
                }
                break;
            case TYPE_CHILD:
                LocalRecordItem localRecordItem = (LocalRecordItem) item;
                LocalRecordItemBinding2 binding2 = (LocalRecordItemBinding2) helper.getBinding();
                binding2.setRecord(localRecordItem);
                helper.itemView.setOnClickListener(v -> {
                    // Type 1 is the PDF sub item and type 2 the file report sub item, as
                    // LocalRecordParentItem builds them.
                    if (localRecordItem.getType() == 1) {
                        LocalRecordDetailActivity.start(helper.itemView.getContext(), localRecordItem.getRecord());
                    } else if (localRecordItem.getType() == 2) {
                        // Only the Arrhythmia_UN, Myocardial_Ischemia_Evaluation and
                        // HRV_Evaluation device types go to the child listener, and only if one is
                        // set; every other report opens the remote detail screen straight from the
                        // local record.
                        if (childClickListener != null && (localRecordItem.getRecord().getType() == DeviceType.Arrhythmia_UN.getCode()
                                || localRecordItem.getRecord().getType() == DeviceType.Myocardial_Ischemia_Evaluation.getCode() || localRecordItem.getRecord().getType() == DeviceType.HRV_Evaluation.getCode())) {
                            childClickListener.onChildClick(localRecordItem.getRecord());
                        } else {
                            RemoteRecordDetailActivity.startFromLocal(helper.itemView.getContext(), localRecordItem.getRecord());
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Builds the value, unit and visibility flags shown on a parent row, chosen by check type.
     * Types 7, 8 and 16 parse the record's ext data and return null when parsing gives null. Every
     * other type uses the record's plain value with the bpm unit, so that path never returns null.
     */
    private CheckValueBean buildCheckValue(LocalRecord record) {

        CheckValueBean bean = null;
        switch (record.getCheckType()) {
            case 7:
                BloodOxygenData oxygenData = RecordUtils.parseBloodOxygenData(record.getExt());
                if (oxygenData != null) {
                    bean = new CheckValueBean();
                    bean.setValue(String.valueOf(oxygenData.getBloodOxygen()));
                    bean.setUnit(mContext.getString(R.string.percent));
                    bean.setPromptVisible(false);
                    bean.setValueVisible(!record.isErrorKey());
                }
                break;
            case 8:
                BloodPressureData bloodPressureData = RecordUtils
                        .parseBloodPressureData(record.getExt());
                if (bloodPressureData != null) {
                    bean = new CheckValueBean();
                    // Systolic and diastolic are joined with a slash, e.g. 120 and 80 give
                    // "120/80".
                    bean.setValue(bloodPressureData.getSystolic() + "/" + bloodPressureData.getDiastolic());
                    bean.setPromptVisible(false);
                    bean.setUnit(mContext.getString(R.string.mmhg));
                    bean.setValueVisible(!record.isErrorKey());
                }
                break;
            // The default label sits before case 16, but Java still matches 16 to its own case;
            // only unlisted check types land here.
            default:
                bean = new CheckValueBean();
                bean.setValue(String.valueOf(record.getValue()));
                bean.setUnit(mContext.getString(R.string.bpm));
                bean.setPromptVisible(record.getValueRangePromptVisible());
                bean.setRangePromptSrc(record.getValueRangePromptSrc());
                // The value shows only when findings text exists and the record is not an error.
                bean.setValueVisible(!TextUtils.isEmpty(record.getFindings()) && !record.isErrorKey());
                break;
            case 16:
                BodyFatScaleDataBean bodyFatScaleDataBean = RecordUtils
                        .parseBodyFatData(record.getExt());
                if (bodyFatScaleDataBean != null) {
                    bean = new CheckValueBean();
                    bean.setValue(String.valueOf(bodyFatScaleDataBean.getWeight()));
                    bean.setUnit(mContext.getString(R.string.kg));
                    bean.setPromptVisible(false);
                    bean.setRangePromptSrc(bodyFatScaleDataBean.getValueRangePromptSrc());
                    bean.setValueVisible(!record.isErrorKey());
                }
                break;
        }
        return bean;
    }

    /**
     * Read when a parent row is bound, so it must be set before rows are shown to take effect on
     * them.
     */
    public void setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setChildButtonClickListener(OnChildButtonClickListener childButtonClickListener) {
        this.childButtonClickListener = childButtonClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, LocalRecord record);
    }

    public interface OnChildClickListener{
        void onChildClick(LocalRecord record);
    }

    public interface OnChildButtonClickListener {
        void onButtonClick(View v, LocalRecord record);
    }

}
