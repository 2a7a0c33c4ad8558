/*
 * Shows an HTML string, either a finished calculation or an info text, in a transparent WebView,
 * with an optional title and a back button that asks the host activity to pop the back stack. Both
 * factories store the HTML under RESULT, and the two-argument one also stores a title string
 * resource id under TITLE; onCreateView reads them back. mutatedVowelReplace turns a fixed set of
 * non-ASCII characters into named HTML entities.
 */
package com.ralrelix.id;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ResultFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class ResultFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ResultFragment.
     */
    public static ResultFragment newInstance(String result) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putString("RESULT", result);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for info pages; the title id is applied only when it is greater than 0.
     */
    public static ResultFragment newInstance(String result, int title_string_id) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putString("RESULT", result);
        args.putInt("TITLE", title_string_id);
        fragment.setArguments(args);
        return fragment;
    }

    public ResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host without the interface fails here rather than on the first back tap.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_result, container, false);

        if(getArguments() != null) {
            try {
                // 0 is the default for a missing TITLE, so pages made by the one-argument factory
                // keep the layout's own title.
                if(getArguments().getInt("TITLE", 0) > 0) {
                    TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
                    title_tv.setText(getArguments().getInt("TITLE"));
                }

                WebView results_wv = (WebView) view.findViewById(R.id.results_wv);
                results_wv.setBackgroundColor(Color.TRANSPARENT);
                // A missing RESULT loads an empty page. The text is loaded as utf-8 HTML through
                // loadDataWithBaseURL, with a fixed base URL and an empty history URL.
                results_wv.loadDataWithBaseURL("fake://not/needed", getArguments().getString("RESULT", ""), "text/html", "utf-8", "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            ImageButton back_btn = (ImageButton) view.findViewById(R.id.back_btn);
            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonPressed(Uri.parse("app://backstack"));
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Dropped once detached, since mListener is then null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Each replaceAll runs in turn over the whole string, and none of the source characters are
     * regex metacharacters, so each matches literally. No entity text contains a source character,
     * so the order does not change the output. Example: "25°C ±2" becomes "25&deg;C &plusmn;2".
     * content must not be null, or the first replaceAll throws.
     */
    public String mutatedVowelReplace(String content) {
        String result = content;

        result = result.replaceAll("ä", "&auml;");
        result = result.replaceAll("Ä", "&Auml;");
        result = result.replaceAll("ö", "&ouml;");
        result = result.replaceAll("Ö", "&Ouml;");
        result = result.replaceAll("ü", "&uuml;");
        result = result.replaceAll("Ü", "&Uuml;");
        result = result.replaceAll("ß", "&szlig;");
        result = result.replaceAll("¹", "&sup1;");
        result = result.replaceAll("º", "&ordm;");
        result = result.replaceAll("»", "&raquo;");
        result = result.replaceAll("®", "&reg;");
        result = result.replaceAll("°", "&deg;");
        result = result.replaceAll("±", "&plusmn;");
        result = result.replaceAll("²", "&sup2;");
        result = result.replaceAll("³", "&sup3;");
        result = result.replaceAll("´", "&acute;");
        result = result.replaceAll("µ", "&micro;");
        result = result.replaceAll("¡", "&iexcl;");
        result = result.replaceAll("¢", "&cent;");
        result = result.replaceAll("£", "&pound;");
        result = result.replaceAll("¤", "&curren;");
        result = result.replaceAll("¥", "&yen;");
        result = result.replaceAll("¦", "&brvbar;");
        result = result.replaceAll("§", "&sect;");
        result = result.replaceAll("¨", "&uml;");
        result = result.replaceAll("©", "&copy;");
        result = result.replaceAll("ª", "&ordf;");
        result = result.replaceAll("«", "&laquo;");
        result = result.replaceAll("¬", "&not;");

        return result;
    }

}
