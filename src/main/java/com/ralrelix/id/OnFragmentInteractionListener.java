package com.ralrelix.id;

import android.net.Uri;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnFragmentInteractionListener {
    public void onFragmentInteraction(Uri uri);
    /**
     * Delivers a calculator's result as HTML, tagged with the type of that calculator.
     */
    public void onFragmentResult(String result, VIEW_TYPE vt);
}
