/*
 * Click listener that the view binding attaches to ErrorFragment's refresh button; it forwards
 * each click that its debouncing base lets through to the fragment's reload.
 */
package com.jalsanor.widget.fragment;

import android.view.View;

class ReloadClickListener extends butterknife.internal.DebouncingOnClickListener {
                final ErrorFragment_ViewBinding binding;
                final ErrorFragment fragment;

                ReloadClickListener(ErrorFragment_ViewBinding binding, ErrorFragment fragment) {
                    super();
                    this.binding = binding;
                    this.fragment = fragment;
                }

                @Override
                public void doClick(View p0) {
                    fragment.reload() ;
                }
            }
