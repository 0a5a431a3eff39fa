/*
 * Spinner selection listener whose two callbacks have empty bodies, so selecting or clearing an
 * item causes no action.
 */
package com.norrara.presentation.audio;

import android.view.View;
import android.widget.AdapterView;

public final class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
  EmptyItemSelectedListener() {
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
