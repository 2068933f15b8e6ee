/*
 * Empty support-library Fragment with no members or behavior of its own.
 */
package com.obvalin.universitycommunity;

import android.support.v4.app.Fragment;

public class RecruitMentFragment extends Fragment {
}
