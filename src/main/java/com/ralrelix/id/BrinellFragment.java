/*
 * Computes a Brinell hardness number from a chosen ball, a chosen load and two measured
 * indentation diameters, and hands the result to the hosting Activity. onCreateView wires the two
 * spinners, the two text fields and three clickable views, and choosing a ball swaps the load
 * spinner's list. The go button runs onBrinellCalc, which reads all four inputs, applies the
 * Brinell formula and passes an HTML snippet to the listener. The listener is the Activity, set in
 * onAttach and cleared in onDetach, so results and navigation URIs are delivered only while the
 * fragment is attached.
 */
package com.ralrelix.id;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.NumberFormat;

public class BrinellFragment extends Fragment implements View.OnClickListener {

    /**
     * Tag for the log line that records each computed value.
     */
    private static final String TAG = BrinellFragment.class.getSimpleName();

    /**
     * Host Activity cast in onAttach; it is null before attach and after detach, and every use
     * checks for null.
     */
    private OnFragmentInteractionListener mListener = null;
    /**
     * View references found in onCreateView; they are null until that method has run.
     */
    private Spinner ball_spin = null, load_spin = null;
    private EditText diam1_et = null, diam2_et = null;
    private ImageButton back_btn = null, go_btn = null;
    private ImageView info_iv = null;

    /**
     * Factory that sets an empty arguments Bundle; the fragment reads no arguments.
     */
    public static BrinellFragment newInstance() {
        BrinellFragment fragment = new BrinellFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public BrinellFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_brinell, container, false);

        ball_spin = (Spinner) view.findViewById(R.id.ball_spin);
        load_spin = (Spinner) view.findViewById(R.id.load_spin);
        diam1_et = (EditText) view.findViewById(R.id.diam1_et);
        diam2_et = (EditText) view.findViewById(R.id.diam2_et);
        back_btn = (ImageButton) view.findViewById(R.id.back_btn);
        go_btn = (ImageButton) view.findViewById(R.id.go_btn);

        back_btn.setOnClickListener(this);
        go_btn.setOnClickListener(this);

        // Ball positions 1 to 4 select select_load1 to select_load4; position 0, or any other
        // position, keeps select_load0. Setting a new adapter replaces the load choices, so a load
        // picked for an earlier ball is not kept.
        ball_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                int resId = R.array.select_load0;
                switch(position) {
                    case 1:
                        resId = R.array.select_load1;
                        break;
                    case 2:
                        resId = R.array.select_load2;
                        break;
                    case 3:
                        resId = R.array.select_load3;
                        break;
                    case 4:
                        resId = R.array.select_load4;
                        break;
                }
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                        resId, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                load_spin.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Starts on the first ball entry, which onBrinellCalc treats as no ball chosen.
        ball_spin.setSelection(0);

        info_iv = (ImageView) view.findViewById(R.id.info_iv);
        info_iv.setOnClickListener(this);

        return view;
    }

    /**
     * Forwards a navigation or info URI to the host; the URI is dropped when no listener is
     * attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host Activity must implement OnFragmentInteractionListener; otherwise attaching fails
     * with a ClassCastException that names the Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // The info icon sends a URI carrying the view type, the back button sends the back-stack
        // URI, and the go button computes locally; other ids are ignored.
        switch (v.getId()) {
            case R.id.info_iv:
                onButtonPressed(Uri.parse("zwick://info_result?type=" + VIEW_TYPE.BRINELL));
                break;
            case R.id.back_btn:
                onButtonPressed(Uri.parse("zwick://backstack"));
                break;
            case R.id.go_btn:
                onBrinellCalc();
                break;
        }
    }

    /**
     * Validates the inputs, computes HB and delivers it; each failure ends with a Toast instead of
     * a result.
     */
    private void onBrinellCalc() {
        //ball selected strings are value in mm
        if(ball_spin.getSelectedItemPosition()==0) {
            Toast.makeText(getActivity(), R.string.error_no_ball, Toast.LENGTH_LONG).show();
        }
        else {
            try {
                double dia, carico;
                // Positions 1 to 4 give 1, 2.5, 5 and 10 mm, so this order must match the ball
                // list; any other position gives 0, which makes HB NaN and ends in the error
                // Toast.
                switch(ball_spin.getSelectedItemPosition()) {
                    case 1:
                        dia = 1.0;
                        break;
                    case 2:
                        dia = 2.5;
                        break;
                    case 3:
                        dia = 5.0;
                        break;
                    case 4:
                        dia = 10.0;
                        break;
                    default:
                        dia = 0.0;
                }
                // The load text may use a decimal comma, which becomes a point before parsing; a
                // parse failure reaches the outer catch and shows error_no_ball.
                carico = Double.parseDouble(load_spin.getSelectedItem().toString().replaceAll(",", "."));
                double dav;
                double d1, d2;
                // A blank or non-numeric diameter shows error_brinell and returns before any
                // result is built.
                try {
                    d1 = Double.parseDouble(diam1_et.getText().toString());
                    d2 = Double.parseDouble(diam2_et.getText().toString());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_brinell, Toast.LENGTH_LONG).show();
                    return;
                }
                // Mean of the two diameters, in the same unit as dia.
                dav = (d1 + d2) / 2;
                // Brinell hardness from the mean indentation diameter
                double HB = 2 * carico / (Math.PI * dia * dia * (1 - Math.sqrt(1 - ((dav * dav) / (dia * dia)))));
                Log.e(TAG, "BRINELL VALUE ==> " + HB);
                // Only finite values produce a result; the NaN and infinity cases above show
                // error_brinell instead.
                if (!Double.isInfinite(HB) && !Double.isNaN(HB)) {
                    // Uses the default locale's decimal separator with up to two decimals, so 10.0
                    // prints as "10" and 2.5 keeps its decimal.
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMinimumFractionDigits(0);
                    nf.setMaximumFractionDigits(2);
                    // No grouping, so a force of 3000 stays "3000" and not "3,000".
                    nf.setGroupingUsed(false);
                    if (mListener != null) {

                        String html = "";
                        html += "<center>";
                        html += "<h4>" + getString(R.string.brinell_value) + "</h4>";
                        // HB is rounded to a whole number and followed by ball and load, e.g. "229
                        // HBW 10/3000" for the example above.
                        html += "<h1>" + Math.round(HB) + " HBW " + nf.format(dia) + "/" + nf.format(carico) + "</h1>";
                        html += "</center>";

                        // Tagged with VIEW_TYPE.BRINELL so the host can tell which calculator
                        // produced the HTML.
                        mListener.onFragmentResult(html, VIEW_TYPE.BRINELL);
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.error_brinell, Toast.LENGTH_LONG).show();
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                Toast.makeText(getActivity(), R.string.error_no_ball, Toast.LENGTH_LONG).show();
            }
        }
    }

}
