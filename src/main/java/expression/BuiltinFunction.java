/*
 * Implements a set of built-in expression functions, with opcode choosing the function in every
 * method. validate adds checks only for opcode 15, on top of the AbstractFunction checks.
 * isParameterLazy marks the branches of opcode 5 as lazy. evaluate computes results from converted
 * arguments and builds values through the EvaluationContext, reading precision, rounding, zone and
 * default date-time formatters from its ConvertOptions. Numeric work uses BigDecimal except the
 * logarithmic and trigonometric cases, which use double.
 */
package expression;

import app.infostore.handlers.EvaluationContext;

import app.parse.UnsupportedDataException;

import app.convert.InstantConverter;


import app.util.StringUtils;

import app.types.CustomType;

import tokens.Token;

import app.options.ConvertOptions;

import values.ConvertedValue;

import functions.AbstractFunction;

import datetime.ZoneIds;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class BuiltinFunction extends AbstractFunction
{
    /**
     * Values 0 to 28 have their own cases in evaluate, and any other value falls to the default
     * case.
     */
    public final int opcode;

    public BuiltinFunction(int opcode)
    {
        this.opcode = opcode;
    }

    @Override
    public final boolean isParameterLazy(int index)
    {
        // IF evaluates only the branch it picks.
        return opcode == 5 && index > 0;
    }

    @Override
    public final void validate(Token name, ConvertedValue... args) throws UnsupportedDataException
    {
        switch(opcode)
        {
            case 15:
                // After the base checks, at most three arguments are allowed and the first must be
                // a date-time.
                super.validate(name, args);
                if(args.length > 3)
                    throw new UnsupportedDataException(name, "Too many parameters", 0);

                if(!args[0].isDateTime())
                    throw new UnsupportedDataException(name, "Unable to format a '" + StringUtils.typeName(args[0].type) + "' type as a date-time", 0);
                break;
            default:
                super.validate(name, args);
                break;
        }
    }

    @Override
    public final ConvertedValue evaluate(EvaluationContext ints, Token name, ConvertedValue... args) throws UnsupportedDataException
    {
        switch(opcode)
        {
            case 0:
                // Absolute value, rounded to the options' MathContext.
                return ints.createValue(args[0].getNumberValue().abs(((ConvertOptions)ints.options).mathContext));
            case 1:
                // Ceiling at scale 0, so 2.1 gives 3 and -2.1 gives -2.
                return ints.createValue(args[0].getNumberValue().setScale(0, RoundingMode.CEILING));
            case 2:
                // Returns the first argument whose type is not 9. If every argument is type 9, or
                // there are none, it returns a new type-9 value holding null.
                for(ConvertedValue arg : args)
                    if(arg.type != 9)
                        return arg;

                return new ConvertedValue(null, 9);
            case 3:
                // Factorial of the integer part: intValue truncates, so 5.7 gives 5! = 120, and
                // zero or negative input skips the loop and gives 1. Each multiplication is
                // rounded to the MathContext.
                final int value = args[0].getNumberValue().intValue();
                BigDecimal total = BigDecimal.ONE;

                for(int i = 1; i <= value; i++)
                    total = total.multiply(new BigDecimal(i, ((ConvertOptions)ints.options).mathContext), ((ConvertOptions)ints.options).mathContext);

                return ints.createValue(total);
            case 4:
                // Floor at scale 0, so 2.9 gives 2 and -2.1 gives -3.
                return ints.createValue(args[0].getNumberValue().setScale(0, RoundingMode.FLOOR));
            case 5:
                final CustomType t;
                // Only Boolean TRUE picks the second argument; anything else picks the third. A
                // chosen branch that is not type 8 yields createCustomValue(null).
                if(Boolean.TRUE.equals(args[0].getBooleanValue()))
                {
                    t = args[1].type == 8 ? (CustomType)args[1].value : null;
                } else
                {
                    t = args[2].type == 8 ? (CustomType)args[2].value : null;
                }

                return ints.createCustomValue(t);
            case 6:
                // Base-10 logarithm computed in double.
                return ints.createDoubleValue(Math.log10(args[0].getNumberValue().doubleValue()));
            case 7:
                // Natural logarithm computed in double.
                return ints.createDoubleValue(Math.log(args[0].getNumberValue().doubleValue()));
            case 8:
                // Largest argument by compareTo, with ties keeping the earlier one, so 2.0 before
                // 2.00 keeps 2.0; with no arguments null is passed on.
                BigDecimal max = null;

                for(ConvertedValue arg : args)
                {
                    if(max == null || arg.getNumberValue().compareTo(max) > 0)
                        max = arg.getNumberValue();
                }

                return ints.createValue(max);
            case 9:
                // Smallest argument, found the same way as the maximum above.
                BigDecimal min = null;

                for(ConvertedValue arg : args)
                {
                    if(min == null || arg.getNumberValue().compareTo(min) < 0)
                        min = arg.getNumberValue();
                }

                return ints.createValue(min);
            case 10:
                return ints.createValue(!args[0].getBooleanValue());
            case 11:
                // Uniform double in [0, 1) from a new SecureRandom on each call.
                return ints.createDoubleValue(new SecureRandom().nextDouble());
            case 12:
                // Rounds to the number of decimal places in the second argument using the options'
                // rounding mode, e.g. 2.345 to 2 places under HALF_UP gives 2.35. A negative place
                // count rounds to tens, hundreds and so on.
                return ints.createValue(args[0].getNumberValue().setScale(args[1].getNumberValue().intValue(), ((ConvertOptions)ints.options).mathContext.getRoundingMode()));
            case 13:
                final BigDecimal radicand = args[0].getNumberValue();
                final MathContext mathContext = ((ConvertOptions)ints.options).mathContext;

                if(radicand.compareTo(BigDecimal.ZERO) == 0)
                    return ints.createValue(BigDecimal.ZERO);

                // Newton iteration for the integer square root of the value scaled by twice the precision
                BigInteger bigI = radicand.movePointRight(mathContext.getPrecision() << 1).toBigInteger(),
                        estimate = bigI.shiftRight((bigI.bitLength() + 1) >> 1), next, difference;

                // A radicand below one unit at this scale makes the shifted estimate 0; starting
                // at 1 keeps the division defined.
                if(estimate.signum() == 0)
                    estimate = BigInteger.ONE;

                while(true)
                {
                    next = estimate.add(bigI.divide(estimate)).shiftRight(1);
                    Thread.yield();
                    difference = next.subtract(estimate).abs();
                    // Stops once consecutive estimates differ by at most 1 and keeps the newer
                    // one.
                    if(difference.compareTo(BigInteger.ZERO) == 0 || difference.compareTo(BigInteger.ONE) == 0)
                        break;
                    estimate = next;
                }

                return ints.createValue(new BigDecimal(next, mathContext.getPrecision()));
            case 14:
                // Sum of all arguments with each addition rounded to the MathContext; no arguments
                // give 0.
                BigDecimal total_1 = BigDecimal.ZERO;

                for(ConvertedValue arg : args)
                {
                    total_1 = total_1.add(arg.getNumberValue(), ((ConvertOptions)ints.options).mathContext);
                }

                return ints.createValue(total_1);
            case 15:
                // Defaults to the first configured formatter and the options' zone. A second
                // argument replaces the pattern, and a third replaces the zone through
                // ZoneIds.parseZone.
                DateTimeFormatter formatter_1 = (DateTimeFormatter)((ConvertOptions)ints.options).formatters.get(0);
                ZoneId zone = ((ConvertOptions)ints.options).zoneId;

                if(args.length > 1)
                    formatter_1 = DateTimeFormatter.ofPattern(args[1].getStringValue());

                if(args.length == 3)
                    zone = ZoneIds.parseZone(name, args[2].getStringValue());

                return ints.createValue(args[0].getInstantValue().atZone(zone).format(formatter_1));
            case 16:
                final List<DateTimeFormatter> formatters_1;
                final String value_1 = args[0].getStringValue();

                // zone is the variable declared in the previous case, and it is assigned here
                // before use.
                zone = ((ConvertOptions)ints.options).zoneId;

                // A type-9 second argument keeps the default zone while patterns can still follow
                // from the third argument.
                if(args.length > 1 && args[1].type != 9)
                    zone = ZoneIds.parseZone(name, args[1].getStringValue());

                if(args.length > 2)
                {
                    ArrayList<DateTimeFormatter> formatters = new ArrayList<>();
                    int i_1 = 2;

                    // Every argument from the third on is a pattern. The first invalid one is
                    // reported by its 1-based position, e.g. a bad argument at index 3 is reported
                    // as parameter 4.
                    try
                    {
                        for(; i_1 < args.length; i_1++)
                        {
                            formatters.add(DateTimeFormatter.ofPattern(args[i_1].getStringValue()));
                        }
                    } catch(IllegalArgumentException ex)
                    {
                        throw new UnsupportedDataException(name, String.format("Illegal date-time format in parameter %d: '%s'", i_1 + 1, args[i_1].getStringValue()), 0);
                    }

                    formatters_1 = formatters;
                } else
                {
                    formatters_1 = ((ConvertOptions)ints.options).formatters;
                }

                // A null parse result is reported as an unparsable string; a success is wrapped
                // directly as a type-4 value.
                final Instant instant = InstantConverter.parseInstant(value_1, zone, formatters_1);

                if(instant == null)
                    throw new UnsupportedDataException(name, "Unable to parse date-time string '" + value_1 + "'", 0);
                else
                    return new ConvertedValue(instant, 4);
            case 17:
                // Instant as epoch milliseconds.
                return ints.createValue(args[0].getInstantValue().toEpochMilli());
            case 18:
                // Milliseconds become a Duration, and longValue drops any fraction.
                return ints.createValue(Duration.ofMillis(args[0].getNumberValue().longValue()));
            case 19:
                int length = args.length;

                // Days are required. Hours, minutes, seconds, millis and nanos follow in that
                // order and default to 0, e.g. (1, 2, 30) gives 26 hours 30 minutes. Nanos are
                // read only when exactly six arguments are given.
                int days = args[0].getNumberValue().intValue(),
                        hours = length < 2 ? 0 : args[1].getNumberValue().intValue(),
                        minutes = length < 3 ? 0 : args[2].getNumberValue().intValue(),
                        seconds = length < 4 ? 0 : args[3].getNumberValue().intValue(),
                        millis = length < 5 ? 0 : args[4].getNumberValue().intValue(),
                        nanos = length == 6 ? args[5].getNumberValue().intValue() : 0;

                return ints.createValue(Duration.ofDays(days).plusHours(hours).plusMinutes(minutes).plusSeconds(seconds).plusMillis(millis).plusNanos(nanos));
            case 20:
                // Parses ISO-8601 duration text such as PT1H30M.
                return ints.createValue(Duration.parse(args[0].getStringValue()));
            case 21:
                // Duration as total milliseconds.
                return ints.createValue(args[0].getDurationValue().toMillis());
            case 22:
                final String inputString_1 = args[0].getStringValue(), phrase = args[1].getStringValue();

                // Case-insensitive substring test made by upper-casing both strings in the default
                // locale.
                return ints.createValue(inputString_1.toUpperCase().contains(phrase.toUpperCase()));
            case 23:
                return ints.createValue(args[0].getStringValue().toLowerCase());
            case 24:
                return ints.createValue(args[0].getStringValue().toUpperCase());
            case 25:
                // Arccosine in degrees; Math.acos gives NaN outside -1 to 1.
                return ints.createDoubleValue(Math.toDegrees(Math.acos(args[0].getNumberValue().doubleValue())));
            case 26:
                final double acoshArgument = args[0].getNumberValue().doubleValue();

                // acosh(x) = ln(x + sqrt(x² - 1)), defined from x = 1 upward; e.g. x = 1 gives 0.
                if(Double.compare(acoshArgument, 1.0) < 0)
                    throw new UnsupportedDataException(name, "Value must be greater or equal to one", 0);
                else
                    return ints.createDoubleValue(Math.log(Math.sqrt(Math.pow(acoshArgument, 2.0) - 1.0) + acoshArgument));
            case 27:
                // Arccosine in radians, unlike the degree form above.
                return ints.createDoubleValue(Math.acos(args[0].getNumberValue().doubleValue()));
            case 28:
                // Arccotangent in degrees as 90 minus arctan, e.g. 1 gives 45 and 0 gives 90.
                return ints.createDoubleValue(Math.toDegrees(Math.PI / 2 - Math.atan(args[0].getNumberValue().doubleValue())));
            default:
                // Any opcode without its own case computes acoth(x) = ½ ln((x + 1) / (x - 1)),
                // e.g. x = 3 gives ½ ln 2 ≈ 0.3466.
                final double acothArgument = args[0].getNumberValue().doubleValue();

                return ints.createDoubleValue(0.5 * Math.log((acothArgument + 1.0) / (acothArgument - 1.0)));
        }
    }
}
