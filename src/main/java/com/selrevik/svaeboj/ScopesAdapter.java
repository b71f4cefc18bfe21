/*
 * Binds each Scope to a row showing its name, its title, the planned count with units, the
 * completed count and a description. When the hosting activity's class is named SetWorksActivity,
 * the row also lets the user enter a quantity, or hours and minutes, plus a comment. Typed text
 * goes into the static textValues map under keys made of a field prefix and the row position. Each
 * field's tag holds its current key, and a GenericTextWatcher copies every edit into the map under
 * that tag. getView restores the fields from the map on each bind, and the getValue methods read
 * the map later, turning blanks into "0" and hours with minutes into a decimal number of hours.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class ScopesAdapter extends BaseAdapter {
    private List<Scope> items;
    Context context;
    int layout_id;
    /**
     * Holds the holder of the view bound most recently, not of any one row; getView reassigns it
     * on every call and the watchers' logging reads etCt through it.
     */
    private ViewHolder viewHolder;
    /**
     * Because it is static, every adapter instance shares it and its entries outlive one list.
     * Keys are a prefix plus the position, such as "hoursCt3" for the hours field of row 3;
     * getValueFromEditText and getValueFromHoursText treat a missing entry as "0".
     */
    public static HashMap<String, String> textValues = new HashMap<String, String>();

    public static class ViewHolder {
        EditText etCt;
        EditText etHours;
        EditText etMinutes;
        EditText etComment;
    }

    public ScopesAdapter(final Context context, final int layout_id, final List<Scope> items) {
        this.context   = context;
        this.layout_id = layout_id;
        this.items     = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // No row is enabled, so the ListView does not treat rows as clickable or selectable items.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Scope row = items.get(position);
        View v = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String units = row.units;
        // The simple class name of the context picks the mode: only "SetWorksActivity" gets
        // restored values and watchers, and any other context shows the row with the comment
        // collapsed.
        String activityName = context.getClass().getSimpleName();

        // A fresh view gets its holder and, in input mode, one watcher per field; a recycled view
        // keeps the holder and watchers it got when inflated, so watchers are not added twice.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Инфлейтим layout
            v = inflater.inflate(R.layout.scope_set_layout, null);
            viewHolder.etCt = v.findViewById(R.id.etScope);
            viewHolder.etHours = v.findViewById(R.id.etHours);
            viewHolder.etMinutes = v.findViewById(R.id.etMinutes);
            viewHolder.etComment = v.findViewById(R.id.etComment);

            // Inflating a new view resets the four entries for this position to empty strings,
            // replacing anything already stored under those keys.
            this.textValues.put("workCt" + position, "");
            this.textValues.put("hoursCt" + position, "");
            this.textValues.put("minutesCt" + position, "");
            this.textValues.put("comment" + position, "");

            v.setTag(viewHolder);
            if(activityName.equals("SetWorksActivity")) {
                // a reused view can show a row in other units: each field records its own tag
                this.viewHolder.etHours.addTextChangedListener(new GenericTextWatcher(this.viewHolder.etHours));
                this.viewHolder.etMinutes.addTextChangedListener(new GenericTextWatcher(this.viewHolder.etMinutes));
                this.viewHolder.etCt.addTextChangedListener(new GenericTextWatcher(this.viewHolder.etCt));
                this.viewHolder.etComment.addTextChangedListener(new GenericTextWatcher(this.viewHolder.etComment));
            }
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        // Tags are rewritten on every bind and before the texts are set below. setText fires the
        // watcher, which stores under the tag, so with a stale tag a recycled view would copy this
        // row's text into the previous row's entries.
        viewHolder.etCt.setTag("workCt" + position);
        viewHolder.etHours.setTag("hoursCt" + position);
        viewHolder.etMinutes.setTag("minutesCt" + position);
        viewHolder.etComment.setTag("comment" + position);
        TextView tvTitle = v.findViewById(R.id.title);
        tvTitle.setText(row.name);
        TextView tvName = v.findViewById(R.id.name);
        String _name = row.title;
        // trim() runs on the title, so a null title would throw; a blank one hides the line, but
        // INVISIBLE still keeps its space.
        _name = _name.trim();
        if (!_name.equals("")) {
            tvName.setText(_name);
            tvName.setVisibility(View.VISIBLE);
        } else tvName.setVisibility(View.INVISIBLE);

        Log.d("scope_set", "name: ");
        Log.d("scope_set", _name);
        TextView tvCt = v.findViewById(R.id.ct);
        tvCt.setText(String.valueOf(row.ct));
        tvCt.append(" ");
        tvCt.append(String.valueOf(row.units));

        Integer ct_ready = row.ctReady;
        // ctReady is an Integer unboxed here, so null would throw. With 0 the completed part is
        // left out; ct 10 and ctReady 4 give "10 <units> (выполнено:4 <units>)".
        if (ct_ready > 0) {
            tvCt.append(" (выполнено:");
            tvCt.append(String.valueOf(ct_ready));
            tvCt.append(" ");
            tvCt.append(String.valueOf(units));
            tvCt.append(")");
        }

        // Fixed size of 100 by 90 pixels, given to the hours and minutes fields in hours mode.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(100,90);
        if(activityName.equals("SetWorksActivity")) {
            viewHolder.etCt.setText(textValues.get("workCt" + position));
            viewHolder.etHours.setText(textValues.get("hoursCt" + position));
            viewHolder.etMinutes.setText(textValues.get("minutesCt" + position));
            viewHolder.etComment.setText(textValues.get("comment" + position));
            // Hours units swap the quantity field for the hours and minutes pair. setWidth(0)
            // matters because INVISIBLE alone would still reserve the hidden field's space.
            if (units.equals("часы")) {
                Log.d("scope_set", "HOURS ");
                viewHolder.etCt.setWidth(0);
                viewHolder.etHours.setLayoutParams(lparams);
                viewHolder.etMinutes.setLayoutParams(lparams);
                viewHolder.etCt.setVisibility(View.INVISIBLE);
                viewHolder.etHours.setVisibility(View.VISIBLE);
                viewHolder.etMinutes.setVisibility(View.VISIBLE);
                // Filters get bounds 0 to 23 for hours and 0 to 59 for minutes.
                // getValueFromHoursText parses hours with Integer.parseInt, which throws on
                // anything that is not a whole number.
                viewHolder.etHours.setFilters(new InputFilter[]{new InputFilterMinMax("0", "23")});
                viewHolder.etMinutes.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
            } else {
                viewHolder.etCt.setWidth(200);
                viewHolder.etHours.setWidth(0);
                viewHolder.etMinutes.setWidth(0);
                viewHolder.etCt.setVisibility(View.VISIBLE);
                viewHolder.etHours.setVisibility(View.INVISIBLE);
                viewHolder.etMinutes.setVisibility(View.INVISIBLE);
                // Units "м.п." allow a decimal point in the quantity; any other units take whole
                // numbers only.
                if (units.equals("м.п.")) viewHolder.etCt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                else viewHolder.etCt.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            viewHolder.etComment.setVisibility(View.VISIBLE);
        }
        else  {
            // Outside input mode the comment field is hidden and shrunk to 0 by 0 so it takes no
            // room, and no stored values are restored into the fields.
            LinearLayout.LayoutParams lcparams = new LinearLayout.LayoutParams(0,0);
            viewHolder.etComment.setVisibility(View.INVISIBLE);
            viewHolder.etComment.setLayoutParams(lcparams);
        }
        TextView tvHtml = v.findViewById(R.id.html);
        String _desc = row.html;
        _desc = _desc.trim();
        if (!_desc.equals("")) {
            tvHtml.setText(_desc);
            tvHtml.setVisibility(View.VISIBLE);
        } else tvHtml.setVisibility(View.INVISIBLE);

        return v;
    }
    /**
     * Writes a field's text into textValues after every change, under the tag the field carries at
     * that moment.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;
        private GenericTextWatcher(View view) {
            Log.d("test_p","view ID = " + view.getId());

            this.view = view;
        }
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The tag is read at change time, not kept from construction, because getView retags
            // the field whenever the view shows another position.
            String tagName = (String) view.getTag();
            Log.d("test_pp","put = " + tagName);
            Log.d("test_pp","value = " + text);
            Log.d("test_pp","hashCode" +  String.valueOf(viewHolder.etCt.getText().hashCode()));
            Log.d("test_pp","editable hashCode" +  String.valueOf(editable.hashCode()));
                textValues.put(tagName, text);
                Log.d("test_pp", "hashCode" + String.valueOf(viewHolder.etCt.getText().hashCode()));
                Log.d("test_pp", "editable hashCode" + String.valueOf(editable.hashCode()));
        }
    }
    /**
     * Returns the quantity text for a row unparsed, with a missing or empty entry giving "0".
     */
    public String getValueFromEditText(int position) {
        String result;
        Log.d("test_p","getValueFromEditText = workCt" + String.valueOf(position));
        result = textValues.get("workCt"+String.valueOf(position));
        if(result == null) result = "0";
        Log.d("result", "adapter position = " + String.valueOf(position) + ": is = " + result);
        if(result.equals("")) result = "0";
        Log.d("result", "2 adapter position = " + String.valueOf(position) + ": is = " + result);
        return result;
    }
    /**
     * Unlike the other getters this one has no fallback: a position with no entry gives null, and
     * a never-edited one gives the empty string set in getView.
     */
    public String getValueFromCommentEditText(int position) {
        return textValues.get("comment"+String.valueOf(position));
    }
    /**
     * Combines the hours and minutes entries into one decimal number of hours, returned as text,
     * counting missing or empty parts as 0.
     */
    public String getValueFromHoursText(int position) {
        String hours, minutes;
        float returnResult = 0;
        hours = textValues.get("hoursCt"+String.valueOf(position));
        minutes = textValues.get("minutesCt"+String.valueOf(position));
        if(hours == null) hours = "0";
        if(hours.equals("")) hours = "0";
        Log.d("result", "hours value  " + hours);
        if(minutes == null) minutes = "0";
        if(minutes.equals("")) minutes = "0";
        returnResult += Integer.parseInt(hours);
        Log.d("result", "minutes  " + minutes);
        // Multiplying by 1.66666 and dividing by 100 approximates minutes / 60. Hours "2" and
        // minutes "30" give 30 * 1.66666 / 100 ≈ 0.5, so the result is about "2.5".
        float coof = 1.66666F;
        float m = Float.parseFloat(minutes) * coof / 100;
            Log.d("result", "value position = " + m);
         return Float.toString(returnResult + m);
    }
}
