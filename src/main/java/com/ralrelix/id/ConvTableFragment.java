package com.ralrelix.id;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ConvTableFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach; while it is null, onButtonPressed sends nothing.
     */
    private OnFragmentInteractionListener mListener = null;

    /**
     * Created only in onCreateView and only when arguments exist; the plus and minus handlers call
     * it directly.
     */
    private ConvTableAdapter adapter = null;

    private ImageView info_iv = null;
    private TextView title_tv = null;
    private ListView conv_lv = null;
    private ImageButton back_btn = null;
    private Button minus_btn = null, plus_btn = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.

     * @return A new instance of fragment ConvTableFragment.
     */
    public static ConvTableFragment newInstance(boolean isA1) {
        // The table choice is kept in the arguments bundle, which the framework keeps when it
        // recreates the fragment.
        ConvTableFragment fragment = new ConvTableFragment();
        Bundle args = new Bundle();
        args.putBoolean("isA1", isA1);
        fragment.setArguments(args);
        return fragment;
    }

    public ConvTableFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_conv_table, container, false);
        title_tv = (TextView) view.findViewById(R.id.title_tv);

        back_btn = (ImageButton) view.findViewById(R.id.back_btn);
        minus_btn = (Button) view.findViewById(R.id.minus_btn);
        plus_btn = (Button) view.findViewById(R.id.plus_btn);
        back_btn.setOnClickListener(this);
        minus_btn.setOnClickListener(this);
        plus_btn.setOnClickListener(this);

        // The adapter starts at page index 0, the first page, so there is nothing to step back to,
        // and minus starts disabled and grey.
        minus_btn.setEnabled(false);
        minus_btn.setBackgroundColor(getResources().getColor(R.color.light_gray));

        conv_lv = (ListView) view.findViewById(R.id.conv_lv);

        if(getArguments() != null) {
            // Both reads default to true, so arguments without the key show the A1 table.
            title_tv.setText(getArguments().getBoolean("isA1", true) ?
                    R.string.conv_a1 : R.string.conv_a2);

            adapter = new ConvTableAdapter(getActivity(), android.R.layout.simple_list_item_1,
                    getArguments().getBoolean("isA1", true));
            conv_lv.setAdapter(adapter);
        }

        info_iv = (ImageView) view.findViewById(R.id.info_iv);
        info_iv.setOnClickListener(this);

        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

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
        switch(v.getId()) {
            case R.id.info_iv:
                if(getArguments() != null)
                    onButtonPressed(Uri.parse("app://info_result?type="+
                            (getArguments().getBoolean("isA1", true)
                                    ? VIEW_TYPE.CONV_A1
                                    : VIEW_TYPE.CONV_A2)));
                break;
            case R.id.back_btn:
                onButtonPressed(Uri.parse("app://backstack"));
                break;
            case R.id.plus_btn:
                // True means a later page still exists, so minus is enabled; false means the last
                // page is showing or the step was refused, so plus is disabled.
                if(adapter.plus()) {
                    minus_btn.setEnabled(true);
                    minus_btn.setBackgroundColor(getResources().getColor(R.color.red));
                } else {
                    plus_btn.setEnabled(false);
                    plus_btn.setBackgroundColor(getResources().getColor(R.color.light_gray));
                }
                break;
            case R.id.minus_btn:
                // True means the page shown is not the first, so plus is enabled again; false
                // means page 0 is showing, so minus is disabled.
                if(adapter.minus()) {
                    plus_btn.setEnabled(true);
                    plus_btn.setBackgroundColor(getResources().getColor(R.color.red));
                } else {
                    minus_btn.setEnabled(false);
                    minus_btn.setBackgroundColor(getResources().getColor(R.color.light_gray));
                }
                break;
        }
    }

    private class ConvTableAdapter extends ArrayAdapter<ConvItem> {

        private LayoutInflater inflater = null;
        /**
         * Zero-based page of the chosen table that the list currently shows; plus and minus keep
         * it between 0 and length()-1.
         */
        private int index = 0;
        private boolean isA1 = true;

        public ConvTableAdapter(Context context, int resource, boolean isA1) {
            super(context, resource);
            this.isA1 = isA1;

            // Rows are inflated with the enclosing fragment's activity inflater, and the list
            // starts filled with page 0.
            inflater = getActivity().getLayoutInflater();
            addAll((this.isA1)
                    ? ConvA1.getListByIndex(index)
                    : ConvA2.getListByIndex(index));
        }

        public boolean plus() {
            boolean result = true;
            // Steps forward first and undoes the step if it passes the end. With length() 3: from
            // 0 the index becomes 1, page 1 loads, and 1 != 2 returns true. From 1 it becomes 2,
            // page 2 loads, and the method returns false. Another call makes 3, which fails the
            // bound, so the index is put back to 2 and the method returns false.
            index++;

            if(index <
                    ((isA1)
                    ? ConvA1.length()
                    : ConvA2.length())) {
                // Replaces the whole row set with the new page, then tells the list to redraw.
                notifyDataSetInvalidated();
                clear();
                addAll((isA1)
                        ? ConvA1.getListByIndex(index)
                        : ConvA2.getListByIndex(index));
                notifyDataSetChanged();

                result = (index !=
                        ((isA1)
                        ? ConvA1.length()
                        : ConvA2.length()) - 1);
            } else {
                result = false;
                index = index - 1;
            }

            return result;
        }

        public boolean minus() {
            boolean result = true;
            // Steps back first; the index must stay at least 0 and below length(), or it is
            // restored. From 1 it becomes 0, page 0 loads, and 0 != 0 gives false. From 0 it would
            // become -1, so it goes back to 0 and the method returns false.
            index--;

            if(index <
                    ((isA1)
                    ? ConvA1.length()
                    : ConvA2.length())
                    && index > -1) {
                notifyDataSetInvalidated();
                clear();
                addAll((isA1)
                        ? ConvA1.getListByIndex(index)
                        : ConvA2.getListByIndex(index));
                notifyDataSetChanged();

                result = index != 0;
            } else {
                result = false;
                index = index + 1;
            }

            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new conv_item row on every call without using convertView, and fills its
            // four text views from the item's col1 to col4 fields in that order.
            View view = inflater.inflate(R.layout.conv_item, null);

            TextView header1_2_tv = (TextView) view.findViewById(R.id.header1_2_tv);
            TextView header3_tv = (TextView) view.findViewById(R.id.header3_tv);
            TextView header4_tv = (TextView) view.findViewById(R.id.header4_tv);
            TextView data_tv = (TextView) view.findViewById(R.id.data_tv);

            ConvItem ca = getItem(position);
            header1_2_tv.setText(ca.col1);
            header3_tv.setText(ca.col2);
            header4_tv.setText(ca.col3);
            data_tv.setText(ca.col4);

            return view;
        }
    }
}
