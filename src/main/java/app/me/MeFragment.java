/*
 * Builds a list screen inside a lazily loaded fragment. lazyLoad fetches the activity-scoped
 * HomeViewModel, setupRecycler fills a SimpleListAdapter with icon and text resources plus a
 * header row, and bindData feeds the view model's account LiveData into that header. onItemClick
 * routes taps on list rows, choosing the screen to start from the row's icon resource id. The
 * fragment also holds helpers that open a web page from the header's phone text, show a payment
 * dialog with three fixed projects, and write an ECG PDF from a stored record file before opening
 * it in a detail screen.
 */
package app.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.config.AppUrls;
import app.databinding2.FragmentMeBinding;
import app.databinding2.FragmentMeHeadBinding;
import app.dialog.PayProjectDialog;
import app.util2.Md5Utils;

import com.torvovik.pdf.EcgPdfWriter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.adapter.SimpleListAdapter;
import com.jalsanor.adapter.SimpleListEntity;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.bean.MonitorProject;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.main.HomeViewModel;
import com.jalsanor.ui.me.activition.Activate3GActivity;
import com.jalsanor.ui.me.bound.BoundDeviceActivity;
import com.jalsanor.ui.me.mypackage.MyPackageActivity;
import com.jalsanor.ui.me.setup.SetupActivity;
import com.jalsanor.ui.me.wallet.MyWalletActivity;
import com.jalsanor.ui.message.MessageActivity;
import com.jalsanor.ui.record.LocalRecordDetailActivity;
import com.jalsanor.ui.web.WebLauncher;
import com.jalsanor.utils.ResourceUtil;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseLazyFragment<FragmentMeBinding> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Opens the shop URL by default, but when the view model's token is non-empty that token
     * string is opened instead. viewModel is read on each click, so the listener set in bindData
     * relies on lazyLoad having assigned it first.
     */
    private void openShop(View v) {
        String url = AppUrls.getShopUrl();
        if (!TextUtils.isEmpty(viewModel.getToken())) {
            url = viewModel.getToken();
        }

        WebLauncher.open(getContext(), url);
    }

    private SimpleListAdapter adapter;
    private HomeViewModel viewModel;
    public static MeFragment newInstance() {
        // The arguments bundle is empty; setting it still makes getArguments() non-null for this
        // instance.
        Bundle args = new Bundle();

        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentMeHeadBinding headerBinding;

    /**
     * Needs headerBinding and viewModel, so it must run after setupRecycler and after viewModel is
     * assigned. The lifecycle owner lets the account LiveData update the header while the fragment
     * is alive.
     */
    private void bindData() {
        headerBinding.setLifecycleOwner(this);
        headerBinding.setAccount(viewModel.accountLiveData());
        headerBinding.phoneText.setOnClickListener(this::openShop);
    }

    private void setupRecycler() {
        // Item icons later drive the switch in onItemClick, so an icon listed in
        // R.array.me_item_icons without a matching case does nothing when tapped.
        adapter = SimpleListAdapter.create(R.layout.fragment_me_rv_item,
                ResourceUtil.getResourceIds(getContext(), R.array.me_item_icons),
                ResourceUtil.getResourceIds(getContext(), R.array.me_item_texts));
        adapter.setOnItemClickListener(this);

        // Inflated against the RecyclerView so it gets that parent's layout params, but not
        // attached; the adapter adds it as the header row.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_me_rv_item_head, binding.recyclerView,
                false);
        adapter.addHeaderView(headerBinding.getRoot());

        // Built with the current context, so its dp sizes match this screen's density.
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void showMonitorDialog() {
        // Three fixed projects with ids 1 to 3, each with a label and a string value, are handed
        // to the dialog before show().
        List<MonitorProject> list = new ArrayList<>();
        list.add(new MonitorProject(1, "自动检测", "0.5"));
        list.add(new MonitorProject(2, "手动检测", "0.6"));
        list.add(new MonitorProject(3, "人工检测", "0.7"));
        PayProjectDialog dialog = new PayProjectDialog.Builder(getActivity()).build();
        dialog.setProjects(list);
        dialog.show();
    }

    private void createPdf() {
        // Output goes to a localPdf folder in the app-specific external files directory, created
        // if absent, under a fixed file name; path is reused below for the saved record.
        File localPdfDir = new File(getActivity().getExternalFilesDir(null).getAbsolutePath()+"/localPdf/");
        localPdfDir.mkdirs();
        File file = new File(localPdfDir.getPath(), "testpdfitem.pdf");
        String path = file.getPath();
        EcgPdfWriter writer = new EcgPdfWriter(getActivity(), path);

        // All appearance settings are collected on one PdfStyle, which setStyle applies before
        // generation.
        EcgPdfWriter.PdfStyle style = new EcgPdfWriter.PdfStyle();
        style.setTraceColor(Color.parseColor("#E27D27"));
        style.setLeadNameColor(Color.parseColor("#7B7B82"));
        style.setLeadValueColor(Color.parseColor("#1F212F"));
        style.setUseCustomLeads(true);
        style.setLayoutMode(1);
        style.addLead("Nime Name","UserA", 0, 0);
        style.addLead("Gender","Male", 0, 1);
        style.addLead("Age","22", 0, 2);
        style.addLead("Device","Device Name", 1, 0);
        style.addLead("date","2021-04-04 10:10:10", 1, 1);
        style.setTitleTextSize(30f);
        style.setInfoTextSize(14f);
        style.setLeadTextSize(20f);
        style.setTraceWidth(1f);
        style.setGridLineColor(Color.parseColor("#D2D2D2"));
        style.setGridMinorColor(Color.parseColor("#D2D2D2"));
        style.setBorderColor(Color.parseColor("#D2D2D2"));
        style.setHeaderBgColor(Color.parseColor("#D2D2D2"));
        style.setHideLabels(true);
        File waveFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath()+"/record_data/d1fb45a4c29c13f331c8d713e3919c70.record");
        // If reading the record file throws, the stack trace is printed and waveform reaches
        // setWaveform as null.
        byte[] waveform = null;
        try {
            waveform = Md5Utils.readFileBytes(waveFile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        writer.setStyle(style);
        writer.setWaveform(waveform,320f,800f, 1,true);
        // generatePdf is called inside flatMap, so it runs only once the chain is subscribed, on
        // the scheduler applied by the composed transformer; the resulting Disposable goes to
        // addDisposables.
        addDisposables(
                Observable.just(writer)
                        .flatMap(it -> Observable.just(it.generatePdf()))
                        .compose(RxUtils.ioToMainObservable())
                        .doOnSubscribe(disposable -> {

                        })
                        .doOnNext(aBoolean -> {
                            // Only a true result leads anywhere; on success the same PDF path is
                            // stored as both pdfPath and pdfDataPath before the detail screen
                            // opens.
                            if (aBoolean) {
                                ToastUtils.show(getActivity(),"创建pdf成功");
                                LocalRecord localRecord = new LocalRecord();
                                localRecord.setPdfPath(path);
                                localRecord.setPdfDataPath(path);
                                LocalRecordDetailActivity.start(getActivity(), localRecord);
                            }
                        })
                        .subscribe()
        );
    }


    @Override
    protected void lazyLoad() {
        // Scoped to the activity, so this fragment shares the HomeViewModel instance with anything
        // else that requests it from the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);

        // Order matters: setupRecycler creates headerBinding, which bindData uses.
        setupRecycler();
        bindData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null when the position has no item, so such taps are ignored.
        SimpleListEntity item = (SimpleListEntity) adapter.getItem(position);
        if (item == null) {
            return;
        }

        // Dispatch is by drawable resource id, so the icon array, not row order, decides the
        // target; unmatched icons fall through with no action.
        switch (item.getIcon()) {
            case R.drawable.ic_me_3g_activation:
                Activate3GActivity.start(getContext());
                break;

            case R.drawable.ic_me_device_bound:
                BoundDeviceActivity.start(getContext());
                break;

            // Unlike openShop, this opens the fixed URL from string resources.
            case R.drawable.ic_me_help_doc:
                WebLauncher.open(view.getContext(), view.getContext().getString(R.string.me_setup_helpdoc_url));
                break;

            case R.drawable.ic_me_message: //消息
                MessageActivity.start(getContext());
                break;

            case R.drawable.ic_me_wallet:
                MyWalletActivity.start(getContext());
                break;

            case R.drawable.ic_me_my_service_package:
                MyPackageActivity.start(getContext());
                break;

            case R.drawable.ic_me_setting:
                SetupActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onUserVisible() {

    }
}
