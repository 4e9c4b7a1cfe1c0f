/*
 * Lists organizations page by page, keeps only those that match the keyword held by the view
 * model, and lets a row's reservation button open the dialer with that organization's number.
 * onRenderFinish binds the view model, builds the adapter and hooks up load-more and the keyword
 * observer, and onLoadComplete asks for the first page. Every load goes through loadOrganizations.
 * It fetches a page off the main thread, filters it on the device, and then either replaces the
 * list (first page or new keyword) or appends to it (load more). The only paging state is
 * loadedPage, the last page the server returned.
 */
package com.jalsanor.ui.me.reservation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ActivityReservationBinding;
import app.databinding2.ReservationRvItemBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BaseDataBindingQuickAdapter;
import com.jalsanor.adapter.databinding.BaseDataBindingViewHolder;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Organization;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.GlideHelper;

import java.util.List;

/**
 * Finds an organization to make a reservation with: the list can be searched by name, and the
 * reservation button of a row calls the organization.
 */
public class ReservationActivity extends BaseActivity<ActivityReservationBinding> {
    /**
     * Page size sent to the server.
     */
    private final int pageSize = 10;
    /**
     * Last page number fetched successfully; 0 until the first page arrives, and only the success
     * branch of loadOrganizations changes it.
     */
    private int loadedPage;
    private ReservationViewModel viewModel;
    private OrganizationAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReservationActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_reservation);
        setUpToolbar(binding.toolbar.toolbar, R.string.me_reservation);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // The view model is scoped to this activity, and the lifecycle owner lets LiveData bound
        // in the layout, such as the keyword, update the views.
        viewModel = ViewModelProviders.of(this).get(ReservationViewModel.class);
        binding.setReservation(viewModel);
        binding.setLifecycleOwner(this);

        // Starts with no rows; the first page comes from onLoadComplete or the keyword observer.
        adapter = new OrganizationAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadOrganizations(true), binding.recyclerView);
        // getItem can give null for a position outside the data, and call returns early on null.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> call(adapter.getItem(position)));

        // A new search starts again from the first page.
        viewModel.getKeyword().observe(this, keyword -> loadOrganizations(false));
    }

    @Override
    protected void onLoadComplete() {
        // First page, with no keyword filter unless the keyword already holds one; if it does,
        // observing it above can also request page 1, and the later answer replaces the list.
        loadOrganizations(false);
    }

    private void loadOrganizations(boolean loadMore) {
        // Next page number follows the last page fetched from the server.
        int pageNo = loadMore ? loadedPage + 1 : 1;
        // The keyword is read before the request, so the page is filtered by the keyword in force
        // when it was asked for, even if it changes in the meantime.
        String keyword = viewModel.getKeyword().getValue();
        addDisposable(viewModel.getOrganizationPage(pageNo, pageSize)
                .compose(RxUtils.ioToMainObservable())
                .subscribe(result -> {
                    List<Organization> organizations = result.getEntity().getOrganizations();
                    // Set only on success, so after a failed load-more the next attempt asks for
                    // the same page again.
                    loadedPage = pageNo;
                    // A page shorter than the page size means there is nothing more to load.
                    boolean loadCompleted = organizations.isEmpty() || organizations.size() < pageSize;
                    // Filtering happens after paging, and loadCompleted above counts the
                    // unfiltered page. For example, 10 organizations with 0 matches adds no rows
                    // but keeps load-more open.
                    List<Organization> matched = viewModel.filter(organizations, keyword);
                    if (loadMore) {
                        adapter.addData(matched);
                        adapter.loadMoreComplete();
                    } else {
                        // Replaces all rows, which is what both the first load and a new keyword
                        // need.
                        adapter.setNewData(matched);
                    }
                    if (loadCompleted) {
                        // Comes after addData and loadMoreComplete, so a short last page is still
                        // shown before load-more is closed.
                        adapter.loadMoreEnd();
                    }
                }, throwable -> {
                    // A failed first page leaves the rows already shown. Only a failed load-more
                    // is reported to the adapter so the user can retry it.
                    onNetWorkError(throwable);
                    if (loadMore) {
                        adapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Reservations are made by phone: opens the dialer with the organization's number.
     */
    private void call(@Nullable Organization organization) {
        // A missing row or a missing number does nothing.
        if (organization == null || TextUtils.isEmpty(organization.getTelephone())) {
            return;
        }
        try {
            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + organization.getTelephone())));
        } catch (ActivityNotFoundException e) {
            // A device with no dialer just skips the call.
            e.printStackTrace();
        }
    }

    /**
     * One row per organization: picture, name, address, introduction and what its service costs.
     */
    private static class OrganizationAdapter extends BaseDataBindingQuickAdapter<Organization, BaseDataBindingViewHolder> {
        OrganizationAdapter(@Nullable List<Organization> data) {
            super(R.layout.activity_reservation_rv_item, data);
        }

        @Override
        protected void convert(BaseDataBindingViewHolder helper, Organization item) {
            // The cast relies on the row layout given in the constructor producing this binding
            // class.
            ReservationRvItemBinding binding = (ReservationRvItemBinding) helper.getBinding();
            binding.nameText.setText(item.getName());
            binding.hospitalText.setText(item.getAddress());
            binding.situationText.setText(item.getIntro());
            // A missing service sets null, which clears text left over from the row's previous
            // use.
            binding.countText.setText(item.getService() == null ? null : item.getService().getPriceOrCount(binding.getRoot().getContext()));
            GlideHelper.with(binding.getRoot().getContext())
                    .load(item.getFace_url())
                    .placeholder(R.drawable.ic_organization_placeholder)
                    .into(binding.profileImage);
            // Sends taps on the reservation button to the child-click listener set in
            // onRenderFinish.
            helper.addOnClickListener(R.id.reservation);
        }
    }
}
