/*
 * Screen that corrects a hardness reading using two indentation diagonals, a diameter and a chosen
 * curve, then hands the corrected value and its factor to the host activity as an HTML snippet.
 * onCreate loads the curve names before onCreateView binds the widgets, and onCalcVickers reads
 * those names by spinner position, so both must have run before a go click. onAttach casts the
 * host to OnFragmentInteractionListener and onDetach clears it, so every outbound call is skipped
 * while it is null.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class VickersFragment
	extends Fragment
	implements View.OnClickListener
{
	private static final String TAG = VickersFragment.class.getSimpleName();
	private OnFragmentInteractionListener mListener = null;
	private TextView title_tv = null;
	private Spinner vcurve_spin = null;
	private EditText diag1_et = null;
	private EditText diag2_et = null;
	private EditText diam_et = null;
	private EditText vickers_et = null;
	private ImageButton back_btn = null;
	private ImageButton go_btn = null;
	private ImageView info_iv = null;
	/**
	 * Loaded in onCreate and read by spinner position; index 0 is never read because position 0 is
	 * rejected before lookup.
	 */
	private String[] curveNames = null;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment VickersFragment.
	 */
	public static VickersFragment
	newInstance() {
		VickersFragment fragment = new VickersFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public VickersFragment() {
		// Required empty public constructor
	}

	@Override
	public void
	onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
				+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void
	onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		curveNames = getResources().getStringArray(R.array.vickers_spinner_long);
	}

	@Override
	public View
	onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_vickers, container, false);
		title_tv = (TextView) view.findViewById(R.id.title_tv);
		vcurve_spin = (Spinner) view.findViewById(R.id.vcurve_spin);
		diag1_et = (EditText) view.findViewById(R.id.diag1_et);
		diag2_et = (EditText) view.findViewById(R.id.diag2_et);
		diam_et = (EditText) view.findViewById(R.id.diam_et);
		vickers_et = (EditText) view.findViewById(R.id.vickers_et);
		back_btn = (ImageButton) view.findViewById(R.id.back_btn);
		go_btn = (ImageButton) view.findViewById(R.id.go_btn);
		back_btn.setOnClickListener(this);
		go_btn.setOnClickListener(this);
		info_iv = (ImageView) view.findViewById(R.id.info_iv);
		info_iv.setOnClickListener(this);
		return view;
	}

	@Override
	public void
	onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void
	onClick(View v) {
		switch(v.getId()) {
			case R.id.info_iv: {
				onButtonPressed(Uri.parse("zwick://info_result?type=" + VIEW_TYPE.VICKERS));
			} break;
			case R.id.back_btn: {
				onButtonPressed(Uri.parse("zwick://backstack"));
			} break;
			case R.id.go_btn: {
				onCalcVickers();
			} break;
		}
	}

	public void
	onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	private void
	onCalcVickers() {
		// Inputs are checked in order, and the first failure shows its own toast and stops. Both
		// diagonals share one message because they are parsed in a single try block. Empty text
		// also throws NumberFormatException.
		float diag1 = 0.0f;
		float diag2 = 0.0f;
		try {
			diag1 = Float.parseFloat(diag1_et.getText().toString());
			diag2 = Float.parseFloat(diag2_et.getText().toString());
		} catch(NumberFormatException e) {
			Toast.makeText(getActivity(), R.string.error_diag, Toast.LENGTH_LONG).show();
			return;
		}
		float diam = 0.0f;
		try { diam = Float.parseFloat(diam_et.getText().toString()); }
		catch(NumberFormatException e) {
			Toast.makeText(getActivity(), R.string.error_diam, Toast.LENGTH_LONG).show();
			return;
		}
		float vickers = 0.0f;
		try { vickers = Float.parseFloat(vickers_et.getText().toString()); }
		catch(NumberFormatException e) {
			Toast.makeText(getActivity(), R.string.error_vickers, Toast.LENGTH_LONG).show();
			return;
		}
		float iF = 0.0f, iG = 0.0f, iH1 = 0.0f, iH2 = 0.0f;
		String selectedCurve = "";

		// Position 0 means no curve is chosen; it only shows a toast, and the else skips the whole
		// calculation.
		if (vcurve_spin.getSelectedItemPosition() == 0) {
			Toast.makeText(getActivity(), R.string.error_curve, Toast.LENGTH_LONG).show();
		} else {
			selectedCurve = curveNames[vcurve_spin.getSelectedItemPosition()];
			// Each curve sets the four coefficients F, G, H1 and H2 used by the correction formula
			// below.
			switch(vcurve_spin.getSelectedItemPosition()) {
				case 1: {
					iF = 0.3366054f; iG = -1.00882f; iH1 = 0.999588f; iH2 = 0.6043935f;
				} break;
				case 2: {
					iF = 23.85508f; iG = 1.296863f; iH1 = 190.8331f; iH2 = 1.004661f;
				} break;
				case 3: {
					iF = 4.043314f; iG = -0.9617713f; iH1 = 1.000556f; iH2 = -1.009482f;
				} break;
				case 4: {
					iF = 227.8534f; iG = 1.127012f; iH1 = 365.4476f; iH2 = 1.002102f;
				} break;
				case 5: {
					iF = 0.1184745f; iG = -1.184689f; iH1 = 0.9986584f; iH2 = 0.9145494f;
				} break;
				case 6: {
					iF = 5.296775f; iG = 1.772926f; iH1 = 108.4447f; iH2 = 1.007786f;
				} break;
			}

			// Mean diagonal divided by diameter, computed in float and then widened to double; a
			// zero diameter does not throw but yields Infinity or NaN.
			double dD = (diag1 + diag2) / 2.0f / diam;
			double iH = iH2 - iH1;
			double colF = dD / iF;
			double colG = Math.pow(colF, iG);
			// corFactor = H1 + (H2 − H1) / (1 + (dD/F)^G). With curve 1, diagonals 0.3 and 0.3 and
			// diameter 3: dD = 0.1, dD/F ≈ 0.2971, raised to G ≈ 3.402, so corFactor ≈ 0.9996 −
			// 0.3952/4.402 ≈ 0.910, and a reading of 300 becomes ≈ 272.9.
			double corFactor = iH1 + (iH / (1.0f + colG));
			double corValue = corFactor * vickers;
			// Logs the chosen curve, factor and corrected value at error level on every
			// calculation that gets this far.
			Log.e(TAG, "**** Vicker calc ****");
			Log.e(TAG, "selectedCurve   => " + selectedCurve);
			Log.e(TAG, "corFactor       => " + corFactor);
			Log.e(TAG, "corValue        => " + corValue);

			// The factor shows exactly three decimals in the default locale, while Math.round
			// rounds the corrected value to a whole number, so 272.9 displays as 273 HV.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(3);
			nf.setMaximumFractionDigits(3);

			if (mListener != null) {
				String html = "";
				html += "<center>";
				html += "<h4>" + selectedCurve + "</h4>";
				html += "<h1>" + Math.round(corValue) + " HV</h1>";
				html += "(" + getString(R.string.correction) + " = " + nf.format(corFactor) + ")";
				html += "</center>";
				mListener.onFragmentResult(html, VIEW_TYPE.VICKERS);
			}
		}
	}
}
