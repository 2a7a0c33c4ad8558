package com.ralrelix.id;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * The host activity, cast in onAttach; null before attach and after detach.
     */
    private OnFragmentInteractionListener mListener = null;

    private ImageButton vickers_btn = null, spacing_btn = null, rockwell_btn = null;
    private ImageButton brinell_btn = null, conv_a1_btn = null, conv_a2_btn = null;
    private Button about_btn = null, email_btn = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        // An empty bundle is still set, so getArguments() returns a non-null object for this
        // fragment.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with a ClassCastException
            // naming that activity, not later on the first tap.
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
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        vickers_btn = (ImageButton) view.findViewById(R.id.vickers_btn);
        spacing_btn = (ImageButton) view.findViewById(R.id.spacing_btn);
        rockwell_btn = (ImageButton) view.findViewById(R.id.rockwell_btn);
        brinell_btn = (ImageButton) view.findViewById(R.id.brinell_btn);
        conv_a1_btn = (ImageButton) view.findViewById(R.id.conv_a1_btn);
        conv_a2_btn = (ImageButton) view.findViewById(R.id.conv_a2_btn);
        about_btn = (Button) view.findViewById(R.id.about_btn);
        email_btn = (Button) view.findViewById(R.id.email_btn);

        // All eight buttons share this fragment as their listener; onClick tells them apart by
        // view id.
        vickers_btn.setOnClickListener(this);
        spacing_btn.setOnClickListener(this);
        rockwell_btn.setOnClickListener(this);
        brinell_btn.setOnClickListener(this);
        conv_a1_btn.setOnClickListener(this);
        conv_a2_btn.setOnClickListener(this);
        about_btn.setOnClickListener(this);
        email_btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.vickers_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.VICKERS));
                break;
            case R.id.spacing_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.SPACING));
                break;
            case R.id.rockwell_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.ROCKWELL));
                break;
            case R.id.brinell_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.BRINELL));
                break;
            case R.id.conv_a1_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.CONV_A1));
                break;
            case R.id.conv_a2_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.CONV_A2));
                break;
            case R.id.about_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.ABOUT_US));
                break;
            case R.id.email_btn:
                onButtonPressed(Uri.parse("app://show?type="+VIEW_TYPE.EMAIL_US));
                break;
        }
    }

    /**
     * Forwards to the host only while attached; when mListener is null the tap is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
}
