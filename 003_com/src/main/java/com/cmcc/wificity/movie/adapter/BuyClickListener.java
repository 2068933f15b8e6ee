/*
 * Click handler for a movie row's buy button: it opens the cinema purchase screen for that row's
 * film, passing its name as the "filmName" extra.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;
import com.pelvirex.plugin.ProxyActivity;

final class BuyClickListener implements View.OnClickListener {
  final MovieListAdapter adapter;
  private final int position;

  BuyClickListener(MovieListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // The film is looked up by the bound position at click time, so the adapter's list must still
    // hold that index when the button is pressed.
    Intent intent = new Intent(adapter.context, MovieCinemaBuyActivity.class);
    intent.putExtra("filmName", adapter.movies.get(position).filmName);
    ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
  }
}
