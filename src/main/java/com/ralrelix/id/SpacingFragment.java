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

import java.text.NumberFormat;

/**
 * Gives the least distances that ISO 6507-1 sets around a Vickers indentation of mean diagonal d:
 * centre to centre of two indentations and centre to the edge of the test piece, by material.
 */
public class SpacingFragment
	extends Fragment
	implements View.OnClickListener
{
	private OnFragmentInteractionListener mListener = null;
	private Spinner material_spin = null;
	private EditText diag1_et = null;
	private EditText diag2_et = null;
	private ImageButton back_btn = null;
	private ImageButton go_btn = null;
	private ImageView info_iv = null;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment SpacingFragment.
	 */
	public static SpacingFragment
	newInstance() {
		SpacingFragment fragment = new SpacingFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public SpacingFragment() {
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
	public View
	onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_spacing, container, false);
		material_spin = (Spinner) view.findViewById(R.id.material_spin);
		diag1_et = (EditText) view.findViewById(R.id.diag1_et);
		diag2_et = (EditText) view.findViewById(R.id.diag2_et);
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
				onButtonPressed(Uri.parse("zwick://info_result?type=" + VIEW_TYPE.SPACING));
			} break;
			case R.id.back_btn: {
				onButtonPressed(Uri.parse("zwick://backstack"));
			} break;
			case R.id.go_btn: {
				onCalcSpacing();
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
	onCalcSpacing() {
		float diag1 = 0.0f;
		float diag2 = 0.0f;
		try {
			diag1 = Float.parseFloat(diag1_et.getText().toString());
			diag2 = Float.parseFloat(diag2_et.getText().toString());
		} catch(NumberFormatException e) {
			Toast.makeText(getActivity(), R.string.error_diag, Toast.LENGTH_LONG).show();
			return;
		}
		// Least distances in multiples of the mean diagonal: centre to centre, centre to edge.
		double toCentre = 0.0, toEdge = 0.0;
		switch(material_spin.getSelectedItemPosition()) {
			case 1: {
				// steel, copper and copper alloys
				toCentre = 3.0; toEdge = 2.5;
			} break;
			case 2: {
				// light metals, lead, tin and their alloys
				toCentre = 6.0; toEdge = 3.0;
			} break;
			default: {
				Toast.makeText(getActivity(), R.string.error_material, Toast.LENGTH_LONG).show();
				return;
			}
		}
		double d = (diag1 + diag2) / 2.0;

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);

		if (mListener != null) {
			String html = "";
			html += "<center>";
			html += "<h4>" + getString(R.string.min_spacing) + "</h4>";
			html += "<h1>" + nf.format(toCentre * d) + " " + getString(R.string.mm) + "</h1>";
			html += "(" + getString(R.string.min_edge) + " = " + nf.format(toEdge * d) + " " + getString(R.string.mm) + ")";
			html += "</center>";
			mListener.onFragmentResult(html, VIEW_TYPE.SPACING);
		}
	}
}
