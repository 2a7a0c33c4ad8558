/*
 * Screen that reads a points value and a method choice, turns them into a minimum thickness with a
 * straight-line formula, and hands the result to the host activity as an HTML snippet. onAttach
 * stores the host as an OnFragmentInteractionListener and onDetach clears it, so every outbound
 * call checks it for null first. onCreateView binds the widgets and routes all three clicks to
 * onClick, which either sends a custom-scheme URI to the host or runs onCalcRockwell.
 */
package com.ralrelix.id;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class RockwellFragment
	extends Fragment
	implements View.OnClickListener
{
	/**
	 * Set in onAttach and cleared in onDetach; while it is null, navigation requests and results
	 * are silently dropped.
	 */
	private OnFragmentInteractionListener mListener = null;
	private Spinner method_spin = null;
	private EditText hr_points_et = null;
	private ImageButton back_btn = null;
	private ImageButton go_btn = null;
	private ImageView info_iv = null;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment RockwellFragment.
	 */
	public static RockwellFragment
	newInstance() {
		RockwellFragment fragment = new RockwellFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public RockwellFragment() {
		// Required empty public constructor
	}

	@Override
	public void
	onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Casting here makes a host without the interface fail at attach time, with a message
			// naming the activity, rather than later on a click.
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
	}

	@Override
	public View
	onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_rockwell, container, false);
		method_spin = (Spinner) view.findViewById(R.id.method_spin);
		hr_points_et = (EditText) view.findViewById(R.id.hr_points_et);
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
		// Ids not matched below are ignored; info and back only forward a URI to the host, while
		// go computes locally.
		switch(v.getId()) {
			case R.id.info_iv: {
				onButtonPressed(Uri.parse("zwick://info_result?type=" + VIEW_TYPE.ROCKWELL));
			} break;
			case R.id.back_btn: {
				onButtonPressed(Uri.parse("zwick://backstack"));
			} break;
			case R.id.go_btn: {
				onCalcRockwell();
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
	onCalcRockwell() {
		BigDecimal hr_points = null;
		try {
			// BigDecimal parses with a '.' separator whatever the locale; empty or non-numeric
			// text throws NumberFormatException, which shows a toast and stops.
			hr_points = new BigDecimal(hr_points_et.getText().toString());
		} catch(NumberFormatException e) {
			Toast.makeText(getActivity(), R.string.error_enter_hr_points, Toast.LENGTH_LONG).show();
			return;
		}
		BigDecimal m = new BigDecimal(0);
		BigDecimal c = new BigDecimal(0);
		// Position 0 and any position above 4 fall to default, so nothing is computed until a
		// listed method is picked; each case sets slope m and intercept c.
		switch(method_spin.getSelectedItemPosition()) {
			case 1: {
				m = new BigDecimal("-0.0146");
				c = new BigDecimal("1.492");
			} break;
			case 2: {
				m = new BigDecimal("-0.00986");
				c = new BigDecimal("0.994");
			} break;
			case 3: {
				m = new BigDecimal("-0.02");
				c = new BigDecimal("2");
			} break;
			case 4: {
				m = new BigDecimal("-0.03");
				c = new BigDecimal("3.9");
			} break;
			default: {
				Toast.makeText(getActivity(), R.string.error_select_method, Toast.LENGTH_LONG).show();
				return;
			}
		}
		// thickness = points × m + c; for example, method 3 with 50 points gives 50 × -0.02 + 2 =
		// 1.00.
		BigDecimal minthickness = hr_points.multiply(m).add(c);

		// Default-locale format fixed at two decimals, so the decimal separator shown follows the
		// device locale.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);

		if (mListener != null) {
			String html = "";
			html += "<center>";
			html += "<h4>" + getString(R.string.min_thickness) + "</h4>";
			html += "<h1>" + nf.format(minthickness) + " " + getString(R.string.mm) + "</h1>";
			html += "</center>";
			mListener.onFragmentResult(html, VIEW_TYPE.ROCKWELL);
		}
	}
}
