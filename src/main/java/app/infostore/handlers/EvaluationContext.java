package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import accessor.ValueSymbol;
import app.expression.Operator;
import app.options.ConvertOptions;
import app.parse.UnsupportedDataException;
import app.types.CustomType;
import functions.AbstractFunction;
import values.ConvertedValue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.config.FunctionDictionaryIfc;
import com.ezylang.evalex.config.OperatorDictionaryIfc;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionIfc;
import com.ezylang.evalex.parser.ParseException;
import com.ezylang.evalex.parser.Token;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two jobs under one name. As a formula of the tax and info store forms it holds the expression
 * text, its constants (variables), its variable store (valueSymbol) and its options, and evaluate
 * runs it through EvalEx with the operators and functions of the options; those call back here to
 * make their results (toValue, createValue ...). As the success listener of a file upload it holds
 * the info store screen, its progress dialog and the file's name, extension and bitmap.
 */
public final class EvaluationContext implements Response.Listener {
    public Map variables;
    public String expression;
    public ConvertOptions options;
    public ValueSymbol valueSymbol;
    /** The EvalEx expression of the evaluation under way. */
    public Expression running;

    public InfoStoreGridItemDeclarationActivity activity;
    public ProgressDialog dialog;
    public String fileName;
    public String extension;
    public Bitmap bitmap;

    /** The formula's EvalEx expression, which knows this context while it runs. */
    public static final class Formula extends Expression {
        public final EvaluationContext context;

        public Formula(String expression, ExpressionConfiguration configuration, EvaluationContext context) {
            super(expression, configuration);
            this.context = context;
        }
    }

    /** Parses and evaluates the expression; a constant or variable name is matched in any case. */
    public final ConvertedValue evaluate() throws EvaluationException, ParseException {
        Map<String, EvaluationValue> constants = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Object entry : variables.entrySet()) {
            Map.Entry constant = (Map.Entry) entry;
            constants.put((String) constant.getKey(), toLibrary((ConvertedValue) constant.getValue()));
        }
        ExpressionConfiguration configuration = ExpressionConfiguration.builder()
                .operatorDictionary((OperatorDictionaryIfc) options.operators)
                .functionDictionary((FunctionDictionaryIfc) options.functions)
                .mathContext(options.mathContext)
                .dataAccessorSupplier(() -> valueSymbol)
                .defaultConstants(constants)
                .zoneId(options.zoneId)
                .dateTimeFormatters(options.formatters)
                .build();
        running = new Formula(expression, configuration, this);
        return fromLibrary(running.evaluate());
    }

    /** A plain Java value (number, text, boolean, date-time, duration, list, map) as a formula value. */
    public final ConvertedValue toValue(Object value) {
        return new ConvertedValue(value, options);
    }

    public final ConvertedValue createValue(Object value) {
        return new ConvertedValue(value, options);
    }

    /** A double, rounded to the options' math context. */
    public final ConvertedValue createDoubleValue(double value) {
        return new ConvertedValue(value, options);
    }

    /** Evaluates the expression node that a lazy argument held; none gives a null value. */
    public final ConvertedValue createCustomValue(CustomType value) throws UnsupportedDataException {
        if (value == null) {
            return new ConvertedValue(null, 9);
        }
        try {
            return fromLibrary(running.evaluateSubtree(value.node));
        } catch (EvaluationException e) {
            throw new UnsupportedDataException(e.getStartPosition(), e.getEndPosition(), e.getTokenString(), e.getMessage());
        }
    }

    /** Runs one of EvalEx's own functions on this formula, for a function that hands on to it. */
    public final ConvertedValue runLibrary(FunctionIfc function, tokens.Token name, ConvertedValue... args)
            throws UnsupportedDataException {
        Token token = new Token(name.startPosition, name.tokenString, Token.TokenType.FUNCTION, function);
        try {
            EvaluationValue[] values = toLibrary(args);
            function.validatePreEvaluation(token, values);
            return fromLibrary(function.evaluate(running, token, values));
        } catch (EvaluationException e) {
            throw new UnsupportedDataException(name, e.getMessage(), 0);
        }
    }

    /** Runs a project Operator or AbstractFunction for EvalEx, with the context of the formula. */
    public static EvaluationValue run(Object operation, Expression expression, Token token, EvaluationValue... values)
            throws EvaluationException {
        EvaluationContext context = ((Formula) expression).context;
        try {
            ConvertedValue result = operation instanceof Operator
                    ? ((Operator) operation).evaluate(context, token(token), fromLibrary(values))
                    : ((AbstractFunction) operation).evaluate(context, token(token), fromLibrary(values));
            return toLibrary(result);
        } catch (UnsupportedDataException e) {
            throw new EvaluationException(token, e.getMessage());
        }
    }

    public static tokens.Token token(Token token) {
        return new tokens.Token(token.getStartPosition(), token.getValue());
    }

    /** EvalEx's value as a formula value: the types are numbered alike, from 1. */
    public static ConvertedValue fromLibrary(EvaluationValue value) {
        if (value.isArrayValue()) {
            List<ConvertedValue> items = new ArrayList<>();
            for (EvaluationValue item : value.getArrayValue()) {
                items.add(fromLibrary(item));
            }
            return new ConvertedValue(items, 6);
        }
        if (value.isStructureValue()) {
            Map<String, ConvertedValue> entries = new HashMap<>();
            for (Map.Entry<String, EvaluationValue> entry : value.getStructureValue().entrySet()) {
                entries.put(entry.getKey(), fromLibrary(entry.getValue()));
            }
            return new ConvertedValue(entries, 7);
        }
        if (value.isExpressionNode()) {
            return new ConvertedValue(new CustomType(value.getExpressionNode()), 8);
        }
        return new ConvertedValue(value.getValue(), value.getDataType().ordinal() + 1);
    }

    public static ConvertedValue[] fromLibrary(EvaluationValue... values) {
        ConvertedValue[] converted = new ConvertedValue[values.length];
        for (int i = 0; i < values.length; i++) {
            converted[i] = fromLibrary(values[i]);
        }
        return converted;
    }

    public static EvaluationValue toLibrary(ConvertedValue value) {
        switch (value.type) {
            case 6: {
                List<EvaluationValue> items = new ArrayList<>();
                for (Object item : (List) value.value) {
                    items.add(toLibrary((ConvertedValue) item));
                }
                return EvaluationValue.arrayValue(items);
            }
            case 7: {
                Map<String, EvaluationValue> entries = new HashMap<>();
                for (Object entry : ((Map) value.value).entrySet()) {
                    entries.put((String) ((Map.Entry) entry).getKey(), toLibrary((ConvertedValue) ((Map.Entry) entry).getValue()));
                }
                return EvaluationValue.structureValue(entries);
            }
            case 8:
                return EvaluationValue.expressionNodeValue(((CustomType) value.value).node);
            case 9:
                return EvaluationValue.nullValue();
            default:
                return new EvaluationValue(value.value);
        }
    }

    public static EvaluationValue[] toLibrary(ConvertedValue... values) {
        EvaluationValue[] converted = new EvaluationValue[values.length];
        for (int i = 0; i < values.length; i++) {
            converted[i] = toLibrary(values[i]);
        }
        return converted;
    }

    /**
     * The upload's reply. The dialog goes first; with ResponseCode "200" the attachment field
     * picked last shows the file's name, the name the server keeps it under (which is sent with
     * the form) and, for an image, the picture; otherwise the server's message is shown.
     */
    @Override
    public final void onResponse(Object response) {
        dialog.dismiss();
        try {
            JSONObject root = new JSONObject(new String(((NetworkResponse) response).data));
            JSONObject auth = root.getJSONObject("AuthenticationResponse");
            if (auth.getString("ResponseCode").equals("200")) {
                activity.labelOne.setText(fileName);
                activity.labelTwo.setText(root.getJSONObject("RequestDetails").getString("FileName"));
                activity.spareLayout.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    activity.imagePreview.setImageBitmap(bitmap);
                }
            } else {
                Toast.makeText(activity, auth.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
