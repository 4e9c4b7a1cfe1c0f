/*
 * Supplies the option list for one settings detail screen, chosen by the setup type passed to the
 * constructor. getAdapter builds a TextSelectedAdapter once, filling it from buildItems and wiring
 * the click listener that createClickListener returns for the same type. buildItems pairs a string
 * array of labels with a value array and marks the entries whose value equals the setting
 * currently stored in SetupHelper. Each click listener writes the chosen value back through
 * SetupHelper and posts a setting_page_update event. All listeners except the language one also
 * rebuild the list, so the selection mark follows the new value.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;

import app.api.EventBus;
import app.api.SetupHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.adapter.TextSelectedAdapter;
import com.jalsanor.adapter.TextSelectedEntity;
import com.jalsanor.utils.ResourceUtil;

import java.util.List;

class SetupListAdapterProvider {
    /**
     * These values go to fromTexts together with the label arrays in buildItems. A stored value
     * selects the entry carrying the same number; for example, a stored ECG duration of 30 selects
     * the second ECG entry.
     */
    private static final int[] CARDIAC_LOAD_DURATIONS = {60, 120, 180, 300, 600};
    private static final int[] ECG_DURATIONS = {10, 30, 40, 60, 120, -1};

    private Context context;
    private TextSelectedAdapter adapter;
    private final int setupType;

    public SetupListAdapterProvider(Context context, int type) {
        this.context = context;
        this.setupType = type;
    }

    /**
     * Returns a fresh list on every call, or null for a type outside the five handled cases, such
     * as TYPE_NONE.
     */
    private List<TextSelectedEntity> buildItems() {
        switch (setupType) {
            case SetupListDetailsActivity.TYPE_ECG: {
                final List<TextSelectedEntity> entities = TextSelectedEntity.fromTexts(ResourceUtil.getResourceIds(context, R.array.me_setup_record_duration_ecg_texts), ECG_DURATIONS);
                markSelected(entities, SetupHelper.getEcgRecordDuration());
                return entities;
            }
            case SetupListDetailsActivity.TYPE_CARDIAC_LOAD: {
                final List<TextSelectedEntity> entities = TextSelectedEntity.fromTexts(ResourceUtil.getResourceIds(context, R.array.me_setup_record_duration_cardiac_load_texts), CARDIAC_LOAD_DURATIONS);
                markSelected(entities, SetupHelper.getCardiacLoadDuration());
                return entities;
            }
            case SetupListDetailsActivity.TYPE_LANGUAGE: {
                final List<TextSelectedEntity> entities = TextSelectedEntity.fromTexts(ResourceUtil.getResourceIds(context, R.array.me_setup_languages), LANGUAGE_INDICES);
                markSelected(entities, SetupHelper.getLanguageConfig());
                return entities;
            }
            case SetupListDetailsActivity.TYPE_BROWSER: {
                final List<TextSelectedEntity> entities = TextSelectedEntity.fromTexts(ResourceUtil.getResourceIds(context, R.array.me_setup_browser_texts), BROWSER_INDICES);
                markSelected(entities, SetupHelper.getBrowserType());
                return entities;
            }
            case SetupListDetailsActivity.TYPE_RECORD_PREPARE: {
                final List<TextSelectedEntity> entities = TextSelectedEntity.fromTexts(ResourceUtil.getResourceIds(context, R.array.me_setup_record_duration_prepare_texts), PREPARE_INDICES);
                markSelected(entities, SetupHelper.getSavedEcgDuration());
                return entities;
            }
            default:
                return null;
        }
    }

    /**
     * Returns the listener matching buildItems' case for the same type, or null, in which case no
     * listener is set on the adapter.
     */
    private BaseQuickAdapter.OnItemClickListener createClickListener() {
        switch (setupType) {
            case SetupListDetailsActivity.TYPE_ECG:
                return this.ecgClickListener;
            case SetupListDetailsActivity.TYPE_CARDIAC_LOAD:
                return this.cardiacClickListener;
            case SetupListDetailsActivity.TYPE_LANGUAGE:
                return languageClickListener;
            case SetupListDetailsActivity.TYPE_BROWSER:
                return browserClickListener;
            case SetupListDetailsActivity.TYPE_RECORD_PREPARE:
                return prepareClickListener;
            default:
                return null;
        }
    }

    private static final int[] LANGUAGE_INDICES = {0, 1, 2, 3, 4, 5, 6};
    private final BaseQuickAdapter.OnItemClickListener languageClickListener = (adapter, view, position) -> {
        final TextSelectedEntity entity = (TextSelectedEntity) adapter.getItem(position);
        // The language listener hands the context to applyLanguage and does not rebuild the list.
        SetupHelper.applyLanguage(context, entity.getValue());
        notifySettingChanged();
    };

    private static final int[] BROWSER_INDICES = {0, 1};
    private final BaseQuickAdapter.OnItemClickListener browserClickListener = (adapter, view, position) -> {
        final TextSelectedEntity entity = (TextSelectedEntity) adapter.getItem(position);
        // This browser listener writes through setBrowserType, while buildItems reads the
        // selection from getBrowserType.
        SetupHelper.setBrowserType(entity.getValue());

        // this.adapter is the field set in getAdapter, distinct from the lambda parameter of the
        // same name. Replacing its data runs markSelected again against the value just stored.
        this.adapter.setNewData(buildItems());
        notifySettingChanged();
    };

    private static final int[] PREPARE_INDICES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    private final BaseQuickAdapter.OnItemClickListener prepareClickListener = (adapter, view, position) -> {
        final TextSelectedEntity entity = (TextSelectedEntity) adapter.getItem(position);
        SetupHelper.setSavedEcgDuration(entity.getValue());
        this.adapter.setNewData(buildItems());
        notifySettingChanged();
    };

    private final BaseQuickAdapter.OnItemClickListener ecgClickListener = (adapter, view, position) -> {
        final TextSelectedEntity entity = (TextSelectedEntity) adapter.getItem(position);
        SetupHelper.setEcgRecordDuration(entity.getValue());
        this.adapter.setNewData(buildItems());
        notifySettingChanged();
    };
    private final BaseQuickAdapter.OnItemClickListener cardiacClickListener = (adapter, view, position) -> {
        final TextSelectedEntity entity = (TextSelectedEntity) adapter.getItem(position);
        SetupHelper.setCardiacLoadDuration(entity.getValue());
        this.adapter.setNewData(buildItems());
        notifySettingChanged();
    };

    private void notifySettingChanged() {
        // Every listener ends here, so anything observing this key learns that a setting changed.
        EventBus.getInstance().getEvent("setting_page_update", Boolean.class).postValue(true);
    }

    public TextSelectedAdapter getAdapter() {
        // Built lazily and cached, so repeated calls return the same adapter, and the field the
        // listeners use is set before any click can arrive.
        if (adapter == null) {
            adapter = new TextSelectedAdapter(buildItems());
            adapter.setOnItemClickListener(createClickListener());
        }
        return adapter;
    }

    private List<TextSelectedEntity> markSelected(List<TextSelectedEntity> entities, int selectedValue) {
        for (int i = 0; i < entities.size(); ++i) {
            final TextSelectedEntity entity = entities.get(i);
            // Sets or clears every flag, so only entries equal to selectedValue stay selected. If
            // none matches, nothing is selected, and duplicate values would all be selected.
            if (selectedValue == entity.getValue()) {
                entity.setSelected(true);
            } else {
                entity.setSelected(false);
            }
        }
        // The same list is returned; the callers in buildItems ignore it.
        return entities;
    }
}
