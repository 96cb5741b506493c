/*
 * Finds the note editor's passage text, note field and label list in source and assigns them to
 * the activity. It then gives btn_back and tv_save one debounced listener each; both call onClick,
 * which tells them apart by view id. unbind clears the fields and both listeners and may run only
 * once.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

/**
 * Binds the note editor's passage, note and label list, and sends the back and save clicks to
 * onClick.
 */
public class WriteNoteActivity_ViewBinding implements Unbinder {
  public WriteNoteActivity target;

  /**
   * Holds btn_back then tv_save, so unbind can remove both listeners in one loop.
   */
  public View[] clickViews;

  public WriteNoteActivity_ViewBinding(final WriteNoteActivity target, View source) {
    this.target = target;

    target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each lookup throws if its id is missing from the inflated layout.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WriteNoteActivity target = this.target;
    // A binding that was already cleared throws here instead of unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.selectText = null;
    target.etNote = null;
    target.recyclerView = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
