/*
 * Lists the signed-in user's film comments. onCreateView wires the list, a forum button and the
 * LoginSession, then calls checkLoginAndLoad. That method either starts the login screen with
 * request code 0 and sets loginPending, or posts the comment request at once. onActivityResult
 * repeats the request only when that login returns RESULT_OK, and MyFilmCommentCallback then fills
 * comments and the adapter. Tapping a row opens that film's detail screen, and the button opens a
 * forum category screen.
 */
package com.cmcc.wificity.movie.film;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.activity.MovieTicketMovieDetailActivity;
import com.cmcc.wificity.movie.adapter.MovieInfoAdapter;
import com.cmcc.wificity.movie.bean.FilmCommentBean;
import com.cmcc.wificity.movie.loader.FilmCommentLoader;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.movie.util.PageAccessLog;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyFilmCommentFragment extends BaseMovieFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    MovieInfoAdapter adapter;
    ListView commentList;
    /**
     * Set to true when the login screen is launched and back to false after a successful load.
     */
    public boolean loginPending = false;
    /**
     * Assigned in onCreateView; requestMyComments and checkLoginAndLoad both read it, so it must
     * be set before either runs.
     */
    private LoginSession loginHelper;
    private ImageView bbsButton;
    LinearLayout emptyView;
    /**
     * Null until the first successful load; onItemClick indexes into it by row position.
     */
    List<FilmCommentBean> comments;

    /**
     * Builds the same head and body envelope as the film list request, using action
     * myFilmCommentAction plus the stored user id and token. It then DES-encrypts the envelope and
     * posts it with a new callback each time.
     */
    private void requestMyComments() {
        FilmCommentLoader loader = new FilmCommentLoader(h(), "http://203.0.113.10:8081/cqCityFilmFM/client/business");
        JSONObject root = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            head.put("digest", DigestUtil.digest("myFilmCommentActionYOUR_DIGEST_SALT", "md5"));
            head.put("action", "myFilmCommentAction");
            body.put("callType", "3");
            // Read from the login session under the keys user_userId and usertokenId, so the
            // values only belong to a user after login.
            body.put("userId", loginHelper.getString("user_userId"));
            body.put("tokenId", loginHelper.getString("usertokenId"));
            root.put("head", head);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            StringEntity entity = new StringEntity(DesUtil.encrypt(root.toString(), "YOUR_DES_KEY"));
            loader.listener = new MyFilmCommentCallback(this);
            loader.post(entity);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_my_film_comment_activity, null);
        commentList = (ListView) view.findViewById(R.id.my_comment_list);
        bbsButton = (ImageView) view.findViewById(R.id.bbs_btn);
        bbsButton.setOnClickListener(this);
        commentList.setOnItemClickListener(this);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_layout);
        loginHelper = LoginSession.getInstance(h());
        // Called last, after loginHelper is assigned, because both the login check and the request
        // read it.
        checkLoginAndLoad();
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // Request code 0 matches the one used to start the login screen; a cancelled login
                // leaves the list unloaded and does not retry.
                if (resultCode == Activity.RESULT_OK) {
                    requestMyComments();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void a(Bundle bundle) {
        PageAccessLog.report(
                h(),
                "YOUR_APP_ID",
                PageAccessLog.buildPageInfo(getClass().getName(), "",
                        "看电影我的影评"));
        super.a(bundle);
    }

    public final void checkLoginAndLoad() {
        if(!loginHelper.isLoggedIn()) {
            loginPending = true;
            Intent intent = LoginSession.newIntent();
        	// The login activity is named only by a class-name string, so the intent resolves only
        	// if that activity exists in the installed app.
        	intent.setClassName(h(), "com.cmcc.wificity.activity.WicityValidationLoginActivity");
            // open the login screen for a result with request code 0
            if (t == null) {
                // When t is null, this throws IllegalStateException reporting the fragment as not
                // attached, and no activity is started.
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            t.startActivityFromFragment(this, intent, 0);
        } else {
            requestMyComments();
        }
    }

    @Override
    public final void d() {
        super.d();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.bbs_btn: {
                Intent intent = new Intent();
                // The forum screen receives formid "4" and a display name that ends with a space.
                intent.putExtra("formid", "4");
                intent.putExtra("formname", "影迷俱乐部 ");
                intent.setClassName(h(), "com.cmcc.wificity.bbs.activity.BBSCategoryListActivity");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight into comments, so the adapter must show them in list order; the
        // film id, image URL and name of that row are passed on.
        Intent intent = new Intent(h(), MovieTicketMovieDetailActivity.class);
        intent.putExtra("filmId", comments.get(position).filmId);
        intent.putExtra("filmImage", comments.get(position).logoImageUrl);
        intent.putExtra("filmName", comments.get(position).filmName);
        startActivity(intent);
    }
}
