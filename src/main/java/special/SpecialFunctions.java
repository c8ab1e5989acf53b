/*
 * Computes real special functions on doubles; every method is static and keeps no state, so calls
 * may come in any order. Several methods build on one another. beta uses gamma, or logBeta for
 * large arguments, and logBeta uses logGamma with a gamma fallback. gamma sends near-integers to
 * factorial(long) and everything else to gammaLanczos. erfc and erfcInverse hand off to erfcHelper
 * and erfcInverseTail, and logIntegral and the a≈0 cases of the incomplete gamma functions call
 * expIntegralEi, which uses expIntContinuedFraction outside [-5, 50). The only shared values are
 * the two tolerance constants.
 */
package special;

import app.boxes.NumericUtils;

import lookup.LookupStrings;

import org.mariuszgromada.math.mxparser.mathcollection.CoefficientTables;
import org.mariuszgromada.math.mxparser.mathcollection.MathConstants;

/**
 * Special functions: beta, gamma, digamma, error functions and their inverses,
 * exponential and logarithmic integrals, Lambert W and the regularized
 * incomplete gamma and beta functions.
 */
public abstract class SpecialFunctions {

	/** Relative convergence tolerance used by the series loops (ten ulps of 1.0). */
	public static final double relTolerance = Math.ulp(1.0) * 10.0;

	public static final int ZERO=0;
	/** 2^-53, convergence threshold of the incomplete beta continued fraction. */
	public static final double machineEpsilon = Math.pow(2.0, -53.0);

	/**
	 * B(x, y) = Γ(x)·Γ(y) / Γ(x+y), x,y &gt; 0.
	 */
	public static double beta(double x, double y) {
		if (Double.isNaN(x)) return(Double.NaN);
		if (Double.isNaN(y)) return(Double.NaN);
		// Non-positive arguments give NaN, which also keeps gamma away from its poles at 0 and the
		// negative integers.
		if ((x <= 0) || (y <= 0)) return(Double.NaN);

		// Use log-beta path for large arguments to avoid gamma overflow
		if ((x > 99) || (y > 99)) {
			// Working in logs and taking one exp at the end stops large Γ values from overflowing
			// before the division.
			return(Math.exp(logBeta(x, y)));
		}

		double gx = gamma(x);
		double gy = gamma(y);
		double gxy = gamma(x + y);
		// Example: beta(2, 3) = Γ(2)·Γ(3)/Γ(5) = 1·2/24 = 1/12.
		return(gx * gy / gxy);
	}


	/**
	 * Continued fraction for Ei(x), used for large |x|.
	 */
	public static double expIntContinuedFraction(double x) {
		// Evaluates the fraction by forward recurrence with partial denominators 1−x, 3−x, 5−x, …
		// and partial numerators −1², −2², …; the first convergent is num/den = e^x/(1−x), and the
		// result is the negated last convergent.
		double expX = Math.exp(x);
		double b = -x + 1.0;
		double prevNum = 0.0;
		double num = expX * 1.0 + b * 0.0;
		double den = expX * 0.0 + b * 1.0;
		double prevDen = 1.0;
		int i = 1;
		while (true) {
			double cross = prevNum * den;
			// Convergence is tested by cross-multiplying, num·prevDen against prevNum·den, so no
			// division is needed; the loop ends when two successive convergents agree to within
			// relTolerance.
			if (!(Math.abs(num * prevDen - cross) > Math.abs(cross) * relTolerance)) {
				return(-num / den);
			}
			String marker = LookupStrings.marker;
			double olderNum;
			double olderDen;
			// Rescale the convergents when the denominator grows
			if (Math.abs(den) > 1.0) {
				olderNum = prevNum / den;
				prevNum = num / den;
				olderDen = prevDen / den;
				prevDen = 1.0;
			} else {
				olderDen = prevDen;
				prevDen = den;
				olderNum = prevNum;
				prevNum = num;
			}
			// The i-th partial numerator is −i², and b moves up by 2 for each new term.
			double partial = -i * i;
			b += 2.0;
			i++;
			// Three-term recurrence A_n = b·A_{n−1} + a_n·A_{n−2}, applied to numerator and
			// denominator alike.
			den = partial * olderDen + b * prevDen;
			num = olderNum * partial + b * prevNum;
		}
	}

	/**
	 * digamma(x) = d/dx ln(Γ(x)).
	 */
	public static final double digamma(double x) {
		// --- Edge cases ---
		if(Double.isNaN(x)) return(Double.NaN);
		if(x==Double.NEGATIVE_INFINITY) return(Double.NaN);
		// ψ has poles at 0 and every negative integer, so these inputs return NaN.
		if((x<=0)&& NumericUtils.isInteger(x)) return(Double.NaN);	// poles at nonpositive integers
		
		// --- Reflection for x < 0 ---
		if(x<0) {
			// Reflection ψ(x) = ψ(1−x) + π/tan(−πx) moves negative x to 1−x > 1. Example: x = −0.5
			// gives ψ(1.5) plus π/tan(π/2), a term that is near zero in floating point.
			double x1=1.0-x;
			double refVal=digamma(x1);
			double theta=-x*Math.PI;
			double accum;
				accum=refVal+Math.PI/Math.tan(theta);
			return(accum);
		}

		// --- Small-positive case ---
		if(x<=1.0e-6) return(x*1.6449340668482264+(-0.5772156649015329-1.0/x));
		// --- Shift up to large argument (recurrence ψ(x) = ψ(x+1) − 1/x) ---
		double y=x;
		// Inputs at or below 1e-6 have already returned the leading terms of the expansion about
		// zero; accum now collects the −1/y terms of the upward recurrence.
		double accum=0;
		// Raises y to at least 12 so the asymptotic series is accurate. Example: x = 10.5 adds
		// −1/10.5 and −1/11.5 and ends with y = 12.5.
		while(y<12) {
			String marker = LookupStrings.marker;
			accum=accum-1.0/y;
			y=y+1.0;
		}

		// --- Asymptotic expansion ---
		if(y>=12){
			// After the loop y ≥ 12 holds, so this branch always runs. It computes ln y − 1/(2y)
			// minus a Horner series in 1/y² with coefficients 1/12, 1/120, 1/252, 1/240, 1/132.
			double inv=1.0/y;
			double accum2=Math.log(y)-0.5*inv+accum;
			double invSq=inv*inv;
			accum=accum2-(0.08333333333333333-(0.008333333333333333
				-(0.003968253968253968-(0.004166666666666667-0.007575757575757576*invSq)*invSq)*invSq)*invSq)*invSq;
		}
		return(accum);
	}

	/** erf (wantErfc false) or erfc (wantErfc true) via piecewise rational approximations. */
	public static final double erfcHelper(double x, boolean wantErfc) {
		double resultValue=0.0;
		// Negative x uses erf(−x) = −erf(x), and for erfc either erfc(x) = 2 − erfc(−x) when x <
		// −0.5 or erfc(x) = 1 + erf(−x), so only x ≥ 0 reaches the approximations.
		if (x < 0) {
			if(!wantErfc) return(-erfcHelper(-x, false));
			double xAbsR = -x;
			if(x<-0.5) return(2-erfcHelper(xAbsR, true));
			return(erfcHelper(xAbsR, false)+1.0);		// erfc(x) = 1 + erf(−x)
		}
		// In this branch resultValue holds erf(x); an erfc request later becomes 1 − erf.
		if (x < 0.5) {
			// |x| < 0.5: rational approximation of erf
			double near=1.125*x;
			// Below 1e-10 only the linear term counts, so the rational part is skipped.
			if (x < 1.0e-10) {
				resultValue=x*0.0033791670955125737+near;
			} else {
				double num2=NumericUtils.evaluatePolynomial(CoefficientTables.ERF_SMALL_NUM, x);
				double denom=NumericUtils.evaluatePolynomial(CoefficientTables.ERF_SMALL_DEN, x);
				resultValue=num2*x/denom+near;
			}
		} else if (!(x < 110)) {
			// erfc underflows to zero here
			wantErfc ^= true;
		} else {
			// 0.5 <= x < 110: piecewise rational approximation of erfc
			wantErfc ^= true;
			double numCoef,denCoef;
			// All three selectors share the breakpoints 0.5, 0.75, 1.25, 2.25, 3.5, 5.25, 8, 11.5,
			// 17, 24, 38, 60 and 85. en1 is x's offset from the left end of its interval, and d2
			// is that interval's constant. Example: x = 3 falls in [2.25, 3.5), so case 3 with en1
			// = 0.75.
			double en1=((x<0.75)?(x-0.5):((x<1.25)?(x-0.75):((x<2.25)?(x-1.25):((x<3.5)?(x-2.25):((x<5.25)?(x-3.5):((x<8.0)?(x-5.25):((x<11.5)?(x-8.0):((x<17.0)?(x-11.5):((x<24.0)?(x-17.0):((x<38.0)?(x-24.0):((x<60.0)?(x-38.0):((x<85.0)?(x-60.0):(x-85.0)))))))))))));
			double d2=(x<0.75)?0.3440242111682892:((x<1.25)?0.4199909269809723:((x<2.25)?0.48986250162124634:((x<3.5)?0.5317370891571045:((x<5.25)?0.5489973425865173:((x<8.0)?0.5571740865707397:((x<11.5)?0.5609807968139648:((x<17.0)?0.5626493692398071:((x<24.0)?0.5634598135948181:((x<38.0)?0.5638477802276611:((x<60.0)?0.5640528202056885:((x<85.0)?0.5641309022903442:0.5641584396362305)))))))))));
			switch((x<0.75)?0:((x<1.25)?1:((x<2.25)?2:((x<3.5)?3:((x<5.25)?4:((x<8.0)?5:((x<11.5)?6:((x<17.0)?7:((x<24.0)?8:((x<38.0)?9:((x<60.0)?10:((x<85.0)?11:12)))))))))))) {
			case 0:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_0_5, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_0_5, en1);
				break;
			case 1:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_0_75, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_0_75, en1);
				break;
			case 2:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_1_25, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_1_25, en1);
				break;
			case 3:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_2_25, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_2_25, en1);
				break;
			case 4:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_3_5, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_3_5, en1);
				break;
			case 5:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_5_25, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_5_25, en1);
				break;
			case 6:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_8, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_8, en1);
				break;
			case 7:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_11_5, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_11_5, en1);
				break;
			case 8:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_17, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_17, en1);
				break;
			case 9:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_24, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_24, en1);
				break;
			case 10:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_38, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_38, en1);
				break;
			case 11:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_60, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_60, en1);
				break;
			default:
				numCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_NUM_85, en1);
				denCoef=NumericUtils.evaluatePolynomial(CoefficientTables.ERFC_DEN_85, en1);
			}
			// erfc(x) ≈ e^{−x²}/x · (d2 + P(en1)/Q(en1)), built from the ratio of the interval's
			// two polynomials.
			double numerator=(numCoef/denCoef);
			double negZsq=-x*x;
			double expArg=(Double.isNaN(negZsq)?Double.NaN:Math.exp(negZsq));
			double d1=expArg/x;	// e^{-x^2}/x
			double step3=numerator*d1;
			double step4=d1*d2;
			resultValue=step4+step3;
		}
		double finalValue;
			// Turns the computed value into whichever of erf or erfc the (possibly flipped) flag
			// now asks for.
			finalValue=!wantErfc?resultValue:1-resultValue;
		return(finalValue);
	}

	/** Rational approximations behind erfcInverse; x = 1 − y, result scaled by resultValue. */
	public static final double erfcInverseTail(double x, double y, double resultValue) {
		double result;
			// x is 1 − y, so x ≤ 0.5 means y ≥ 0.5. This central case returns x(x+10)·(constant +
			// P(x)/Q(x)).
			if (x <= 0.5) {
							double a=(10+x)*x;
							double a2r=NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERF_NUM_CENTRAL, x);
							double b=NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERF_DEN_CENTRAL, x);
					result=(a*(a2r/b))+0.08913147449493408*a;
			} else if (y >= 0.25) {
				double t;
							double t2=NumericUtils.log(y)*-2;
								t=NumericUtils.sqrt(t2);
							double a3r=NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_NUM_MID, y-0.25);
							double b=NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_DEN_MID, y-0.25);
					result=t/(2.249481201171875+(a3r/b));
			} else {
				double t;
							double t2=-NumericUtils.log(y);
								t=NumericUtils.sqrt(t2);
							double a,b;
								double alphaRange;
											a=(t<3)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_NUM_TAIL_1_125, t-1.125):((t<6)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_NUM_TAIL_3, t-3):((t<18)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_NUM_TAIL_6, t-6):((t<44)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_NUM_TAIL_18, t-18):NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_NUM_TAIL_44, t-44))));
											b=(t<3)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_DEN_TAIL_1_125, t-1.125):((t<6)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_DEN_TAIL_3, t-3):((t<18)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_DEN_TAIL_6, t-6):((t<44)?NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_DEN_TAIL_18, t-18):NumericUtils.evaluatePolynomial(CoefficientTables.INV_ERFC_DEN_TAIL_44, t-44))));
								alphaRange=(t<3)?0.807220458984375:((t<6)?0.9399557113647461:((t<18)?0.9836282730102539:((t<44)?0.9971456527709961:0.9994134902954102)));
							result=((alphaRange*t)+((a/b)*t));
			}
		// resultValue is the sign passed in by erfcInverse, which flips the answer for the
		// reflected half.
		return(resultValue*result);
	}

	/**
	 * erfc(x) = 1 − erf(x). Delegates to {@link #erfcHelper}.
	 */
	public static final double erfc(double x) {
		// Handles NaN, 0 and the infinities directly, so erfcHelper only sees finite nonzero x.
		if (Double.isNaN(x)) return(Double.NaN);
		if (x == 0.0) return(1.0);
		if (x == Double.POSITIVE_INFINITY) return(0.0);
		if (x == Double.NEGATIVE_INFINITY) return(2.0);

		return(erfcHelper(x, true));
	}

	/**
	 * Inverse complementary error function. Delegates to {@link #erfcInverseTail}.
	 */
	public static final double erfcInverse(double y) {
		// The range of erfc is (0, 2), so values at or beyond the ends map to the infinite limits.
		if (y <= 0.0) return(Double.POSITIVE_INFINITY);
		if (y >= 2.0) return(Double.NEGATIVE_INFINITY);
		double xAbs;
			double v1;
			double sign;
			// Uses erfc⁻¹(2−y) = −erfc⁻¹(y), which keeps xAbs in (0, 1]. Example: y = 1.5 gives
			// xAbs = 0.5, v1 = 0.5 and sign −1.
			if (y > 1.0) {
				xAbs=(2 - y);
				sign=-1.0;
				v1=(1 - xAbs);
			} else {
				xAbs=y;
				v1=(1 - xAbs);
				sign=1.0;
			}
		
		double result2;
		result2=erfcInverseTail(v1,xAbs,sign);

		return(result2);
	}

		/**
		 * Exponential integral Ei(x).
		 */
	public static double expIntegralEi(double x) {
			if (Double.isNaN(x)) return(Double.NaN);

			// Continued fraction for large negative x
			if (x < -5.0) {
				return expIntContinuedFraction(x);
			}

			double resultValue = -Double.MAX_VALUE;
			// Ei has a logarithmic singularity at 0; the code returns the most negative finite
			// double in its place.
			if (x == 0.0) {
				return -Double.MAX_VALUE;
			}

			double EPS = relTolerance;

			// For x in [-5, 6.8) this sums Σ H_n(−x)^n/n! over n ≥ 1, where eiC is the harmonic
			// number H_n, term is (−x)^n and factorialTerm is n!. The result is then ln|x| + γ −
			// e^x·sum.
			if (x < 6.8) {
				// Series: gamma + ln|x| - e^x * sum
				double k = -x;
				if (x != 0.0) {
					double eiMul = 1.0;
					double factorialTerm = 1.0;
					double eiC = 1.0;
					double sum = k;
					double term = k;
					// With previous = 0 and sum = −x the first test passes for any nonzero x; the
					// loop stops once adding a term changes sum by no more than EPS relative to
					// it.
					for (double previous = 0.0; Math.abs(sum - previous) > Math.abs(previous) * EPS; previous = sum, sum = eiC * term / factorialTerm + sum) {
						String marker = LookupStrings.marker;
						eiMul += 1.0;
						term *= k;
						factorialTerm *= eiMul;
						eiC = 1.0 / eiMul + eiC;
					}
					resultValue = Math.log(Math.abs(x)) + 0.5772156649015329 - Math.exp(x) * sum;
				}
				return(resultValue);
			} else if (x < 50.0) {
				// Expansion around the nearest integer n, added to the tabulated Ei(n)
				int dmTemp = (int) (0.5 + x);
				// dmTemp rounds positive x to the nearest integer n, so f = x − n lies in [−0.5,
				// 0.5). Example: x = 10.3 gives n = 10 and f = 0.3.
				double fFloor = dmTemp;
				double f = x - fFloor;
				double expF = Math.exp(f);
				resultValue = (expF - 1.0) / fFloor;
				int n = 0;
				double power = fFloor;
				double fact = 1.0;
				double negPower = 1.0;
				double partialExp = 1.0;
				// Adds correction k = (e^f·partialExp − 1)·k!/n^{k+1}, where partialExp =
				// Σ_{j≤k}(−f)^j/j!, starting from (e^f − 1)/n; the MAX_VALUE seed makes sure the
				// loop runs at least once.
				for (double corr = Double.MAX_VALUE; Math.abs(corr) > Math.abs(resultValue) * EPS; corr = (expF * partialExp - 1.0) * fact / power, resultValue += corr) {
					String marker = LookupStrings.marker;
					n++;
					fact *= (double) n;
					power *= fFloor;
					negPower *= -f;
					partialExp = negPower / fact + partialExp;
				}
				// Ei(x) = Ei(n) + e^n·resultValue. In this branch n runs from 7 to 50, so indices
				// 0 through 43 are read; x = 10.3 reads index 3.
				double tabulated = CoefficientTables.EI_AT_INTEGERS[dmTemp - 7];	// table starts at Ei(7)
				return(Math.exp(fFloor) * resultValue + tabulated);
			} else {
				// For x ≥ 50 the same continued fraction used for large negative x is applied.
				return expIntContinuedFraction(x);
			}
		}

	/**
	 * Γ(x): table lookup at integers, Lanczos approximation otherwise.
	 */
public static final double gamma(double y){
		double absError;
		double resultValue;
			// ===== Handle edge cases =====
			if(Double.isNaN(y)) return(Double.NaN);
			if(y==Double.POSITIVE_INFINITY) return(Double.POSITIVE_INFINITY);
			if(y==Double.NEGATIVE_INFINITY) return(Double.NaN);

			// Arguments within 1e-14 of an integer, of either sign, take the exact integer path;
			// all others go to Lanczos.
			double roundted=NumericUtils.abs(y);
		double npt2=Math.round(roundted);
		double roundDiff=roundted-npt2;
				absError=NumericUtils.abs(roundDiff);
		if (absError <= 1.0e-14) {
			long factInt=(long)npt2;
			// factorial(long) returns Γ(n) rather than n!, so y = 5 gives factorial(5) = 24 =
			// Γ(5); a negative y passes the negative integer.
			resultValue=factorial(y<0?-factInt:factInt);
		} else {
			resultValue=gammaLanczos(y);
		}
		return(resultValue);
	}

	/**
	 * Gamma function at integer arguments: exact table for 1..10, (z−1)! for z ≥ 11,
	 * recurrence for z ≤ −1; returns the Euler–Mascheroni constant for 0.
	 */
	public static final double factorial(long z){
			double x;
		// The table gives Γ(z) = (z−1)! for z from 1 to 10, so factorial(5) = 24.
		if(z==0) return(0.5772156649015329);
		if(z==1) return(1);
		if(z==2) return(1);
		if(z==3) return(2);
		if(z==4) return(6);
		if(z==5) return(24);
		if(z==6) return(120);
		if(z==7) return(720);
		if(z==8) return(5040);
		if(z==9) return(40320);
		if(z==10) return(362880);
		if (z >= 11) {
				x = NumericUtils.factorial(z-1);
		} else if(z<=-1) {
				// For negative z it recurses upward: x = sign/(w!·w) − factorial(z+1)/w with w =
				// −z, ending at z = 0. Example: z = −1 gives −1 − factorial(0).
				long w=-z;
				double wd=w;
				double uw1=NumericUtils.factorial(wd);
					double sign=(w%2L==0L?1.0:-1.0);
				double ss=1.0/wd;
						x=(sign/(uw1*wd)-factorial(z+1)*ss);
		}  else {
			x = Double.NaN;
		}
		return(x);
	}

	/** Lambert W function; guard selects the branch (0 or −1). */
		public static final double lambertW(double value,double guard){
			double resultValue=Double.NaN;
			if(Double.isNaN(value)) return(Double.NaN);
			if(Double.isNaN(guard)) return(Double.NaN);
			// A guard within 1e-14 of 0 selects the principal branch.
			if(Math.abs(guard)<=1e-14){
				// Exact values at 0, −1/e, 1, e and −ln2/2 skip the iteration entirely.
				if(Math.abs(value)<=1e-14) return(0.0);
				double shifted=0.36787944117144233+value;	// value + 1/e
				if(Math.abs(shifted)<=1e-14) return(-1.0);
				if(Math.abs(value-1.0)<=1e-14) return(0.5671432904097838);
				if(Math.abs(value-2.718281828459045)<=1e-14) return(1.0);
				double halfLn2=MathConstants.LN_SQRT2;
				if(Math.abs(value+halfLn2)<=1e-14) return(halfLn2*-2.0);
				// Below −1/e W has no real value.
				if(value<-0.36787944117144233) return(Double.NaN);
				if(shifted<0.001){
					// series around the branch point −1/e
					double y=Math.sqrt(shifted);
					// Within 0.001 above −1/e, a twelve-coefficient power series in √(value + 1/e)
					// is evaluated in nested Horner pieces and returned with no iteration.
					double y2[]=CoefficientTables.LAMBERT_W_BRANCH_SERIES;
					double r=y2[8]+y*(y2[9]+y*(y2[10]+y*y2[11]));
					r=y2[5]+y*(y2[6]+y*(y2[7]+y*r));
					r=y2[1]+y*(y2[2]+y*(y2[3]+y*(y2[4]+y*r)));
					double wUSeriesErr=y2[0]+y*r;
						return(wUSeriesErr);
				}
				// Starting guesses: for value < 1, a cubic in the scaled square root of shifted;
				// otherwise ln v, minus ln ln v when v > 3. Example: v = 10 starts at 2.303 −
				// 0.834 ≈ 1.469.
				if(value<1.0){
					double x=Math.sqrt(shifted*5.43656365691809);
					resultValue=((11.0*x/72.0+-0.3333333333333333)*x+1.0)*x+-1.0;
				}
				else {
					resultValue=Math.log(value);
					if(value>3.0) resultValue=resultValue-Math.log(resultValue);
				}
				double absolutePrecision=1.0;
				double thisVar2=0.0;
				// Halley iteration
				for(int ai=0;ai<100;ai++){
					String marker = LookupStrings.marker;
					double cptwval=Math.exp(resultValue);
					double capOne=resultValue+1.0;
					// delta = w·e^w − v is the residual. For positive w the step is Newton's,
					// delta/(e^w(w+1)); otherwise it is Halley's correction.
					double delta=resultValue*cptwval-value;
					if(resultValue>0.0) thisVar2=delta/capOne/cptwval;
					else thisVar2=delta/(cptwval*capOne-(capOne+1.0)*0.5*delta/capOne);
					resultValue=resultValue-thisVar2;
					// The stopping tolerance scales with the larger of |w| and 1/|(w+1)e^w|, so it
					// adapts to where the derivative is small.
					absolutePrecision=Math.max(Math.abs(resultValue),1.0/(Math.abs(capOne)*cptwval))*2.220446049250313e-16;
					if(Math.abs(thisVar2)<absolutePrecision) return(resultValue);
				}
				double thisVar=Math.abs(thisVar2/absolutePrecision);
				// After 100 iterations without convergence, the estimate is kept only if the last
				// step was between 0.5 and 1.5 tolerances; otherwise NaN is returned.
				if(!(thisVar>=0.5)||!(thisVar<=1.5)) return(Double.NaN);
				return(resultValue);
			}
			// Any guard that is neither 0 nor −1 gives NaN.
			if(Math.abs(guard+1.0)>1e-14) return(Double.NaN);
			// The −1 branch exists only on [−1/e, −1e-14) and uses a closed-form approximation
			// with no refinement; values outside that range leave resultValue as NaN.
			if(value<-1e-14&&(value>=-0.36787944117144233)){
				if(Math.abs(value+0.36787944117144233)<=1e-14) return(-1.0);
				double power=-1.0-Math.log(-value);
				double t=Math.sqrt(power/2.0);
				double r=t*0.3361/(Math.exp(Math.sqrt(power)*-0.0201)*(-0.0042*power)+1.0);
				r=r+1.0;
				r=1.0-1.0/(r);
				resultValue=-1.0-power-(r)*5.950609937518595;
			}
			return(resultValue);
		}

	/** Γ(x) by the Lanczos approximation, with reflection for x &lt; 0.5. */
	public static final double gammaLanczos(double x) {
		if (Double.isNaN(x)) return(Double.NaN);
		double absX = NumericUtils.abs(x);
		double rounded = Math.round(absX);
		// Positive near-integers return (n−1)! directly. x within 1e-14 of zero, and negative
		// near-integers, are poles and give NaN.
		if (x > 1e-14) {
			if (NumericUtils.abs(absX - rounded) <= 1e-14) {
				return(NumericUtils.factorial(rounded - 1.0));
			}
		} else {
			if (!(x < -1e-14)) return(Double.NaN);
			if (NumericUtils.abs(absX - rounded) <= 1e-14) return(Double.NaN);	// pole
		}
		// Reflection Γ(x) = π/(Γ(1−x)·sin(πx)) handles x < 0.5. Example: x = −0.5 gives
		// π/(Γ(1.5)·(−1)) ≈ −3.545.
		if (x < 0.5) {
			double sin = Math.sin(x * 3.141592653589793);
			return(3.141592653589793 / (gammaLanczos(1.0 - x) * sin));
		}
		double z = x - 1.0;
		double[] coefficients = CoefficientTables.LANCZOS_COEFFICIENTS;
		double sum = coefficients[0];
		// Lanczos form with nine coefficients and shift 7: Γ(z+1) ≈ √(2π)·t^{z+0.5}·e^{−t}·A(z),
		// with t = z + 7.5.
		double t = 7 + z + 0.5;
		for (int i = 1; i < 9; i++) {
			sum += coefficients[i] / (i + z);
		}
		double sqrt = Math.sqrt(6.283185307179586);
		double scaled = Math.pow(t, z + 0.5) * sqrt;
		return(Math.exp(-t) * scaled * sum);
	}

	/** ln B(x, y), falling back to ln|Γ| where logGamma gives NaN. */
	public static double logBeta(double x, double y) {
		if (Double.isNaN(x)) return(Double.NaN);
		if (Double.isNaN(y)) return(Double.NaN);
		if ((x <= 0) || (y <= 0)) return(Double.NaN);

		// Each logGamma value that comes back NaN is replaced by the log of |gamma|; NaN is
		// returned only if a term is still NaN after that.
		double lnLnLn1=logGamma(x);
		if (Double.isNaN(lnLnLn1)) lnLnLn1=Math.log(Math.abs(gamma(x)));
		double lnLnLn2=logGamma(y);
		if (Double.isNaN(lnLnLn2)) lnLnLn2=Math.log(Math.abs(gamma(y)));
		double sum=x+y;
		double lnLnLn3=logGamma(sum);
		if (Double.isNaN(lnLnLn3)) lnLnLn3=Math.log(Math.abs(gamma(sum)));
		if (Double.isNaN(lnLnLn1) || Double.isNaN(lnLnLn2) || Double.isNaN(lnLnLn3)) return(Double.NaN);
		return(lnLnLn1 + lnLnLn2 - lnLnLn3);
	}

	/**
	 * ln|Γ(x)|: table at integers, reflection below −34, rational approximation
	 * below 13 and Stirling series above.
	 */
	public static double logGamma(double x) {
		if (Double.isNaN(x)) return(Double.NaN);
		if (x == Double.POSITIVE_INFINITY) return(Double.POSITIVE_INFINITY);
		if (x == Double.NEGATIVE_INFINITY) return(Double.NaN);
		// Integers up to 171 use the exact integer Γ from factorial(long), and negative integers
		// go through its recurrence.
		if (NumericUtils.isInteger(x) && x <= 171.0) {
			if (x >= 0.0) {
				return(Math.log(Math.abs(factorial(Math.round(x)))));
			}
			return(Math.log(Math.abs(factorial(-Math.round(-x)))));
		}
		if (x < -34.0) {
			// reflection formula
			double z = -x;
			// Reflection: ln|Γ(x)| = ln π − ln(z·|sin πz|) − ln Γ(z) with z = −x. Folding frac to
			// the distance from the nearest integer keeps the sine non-negative.
			double lnZ = logGamma(z);
			double floor = Math.floor(z);
			if (Math.abs(floor - z) <= 1e-14) return(Double.NaN);
			double frac = z - floor;
			double sinTerm = Math.sin((frac > 0.5 ? floor + 1.0 - z : frac) * 3.141592653589793) * z;
			if (Math.abs(sinTerm) <= 1e-14) return(Double.NaN);
			return(MathConstants.LNPI - Math.log(sinTerm) - lnZ);
		}
		// i is shared by the denominator loop and the Stirling loop; the two branches exclude each
		// other, so each starts at 1.
		int i = 1;
		if (x < 13.0) {
			// shift into [2, 3) and use a rational approximation there
			double scale = 1.0;
			// Uses Γ(x) = (x−1)Γ(x−1) to move x into [2, 3) and collects the factors in scale.
			// Example: 5.5 gives scale 4.5·3.5·2.5 = 39.375 and x = 2.5.
			while (x >= 3.0) {
				x -= 1.0;
				scale *= x;
			}
			for (; x < 2.0; x += 1.0) {
				// Stepping up from below 2 divides by x; landing on zero is a pole, and a negative
				// scale is flipped because only |Γ| is returned.
				if (Math.abs(x) <= 1e-14) return(Double.NaN);
				scale /= x;
			}
			if (scale < 0.0) scale = -scale;
			if (x == 2.0) return(Math.log(scale));
			double t = x - 2.0;
			double[] num = CoefficientTables.LOG_GAMMA_NUM;
			double p = num[0];
			for (int j = 1; j <= 5; j++) {
				p = p * t + num[j];
			}
			double numerator = p * t;
			double[] den = CoefficientTables.LOG_GAMMA_DEN;
			// The denominator is monic of degree six, t^6 + den[0]t^5 + … + den[5], to match the
			// degree-six numerator p·t.
			double q = den[0] + t;
			for (; i < 6; i++) {
				q = q * t + den[i];
			}
			return(Math.log(scale) + numerator / q);
		}
		if (x > 2.556348E305) return(Double.NaN);
		// Leading Stirling terms (x − 0.5)ln x − x plus the constant ln√(2π); above 1e8 the
		// correction terms are below double precision.
		double result = Math.log(x) * (x - 0.5) - x + 0.9189385332046728;
		if (x > 1E08) return(result);
		double invSq = 1.0 / (x * x);
		double stirling;
		if (x >= 1000.0) {
			// For x ≥ 1000 three terms 1/12, −1/360 and 1/1260 in 1/x² are enough; smaller x uses
			// five tabulated ones.
			stirling = ((0.0007936507936507937 * invSq - 0.002777777777777778) * invSq + 0.08333333333333333) / x + result;
		} else {
			double[] series = CoefficientTables.STIRLING_SERIES;
			double s = series[0];
			for (; i <= 4; i++) {
				s = s * invSq + series[i];
			}
			stirling = s / x + result;
		}
		return(stirling);
	}

	/** Logarithmic integral li(x) = Ei(ln x). */
	public static final double logIntegral(double x) {
		if (Double.isNaN(x)) return(Double.NaN);
		if (x < 0.0) return(Double.NaN);
		if (x == 0.0) return(0.0);
		// li(2) is returned as a stored constant, and x in (0, 1) passes a negative log to Ei.
		if (x == 2.0) return(1.045163780117493);
		return(expIntegralEi(NumericUtils.log(x)));
	}

	/** Regularized incomplete beta function I_x(a, b) by continued fraction. */
	public static double regularizedIncompleteBeta(double a, double b, double x) {
		if (Double.isNaN(a)) return(Double.NaN);
		if (Double.isNaN(b)) return(Double.NaN);
		if (Double.isNaN(x)) return(Double.NaN);
		if ((a <= 0) || (b <= 0)) return(Double.NaN);
		if (x < -1e-14) return(Double.NaN);
		if (x > 1.00000000000001) return(Double.NaN);
		if (NumericUtils.almostEqual(x, 0.0)) return(0.0);
		if (NumericUtils.almostEqual(x, 1.0)) return(1.0);
		double front;
		if (x != 0.0 && x != 1.0) {
			// front = x^a(1−x)^b/B(a, b), computed in logs so large a or b do not overflow. It is
			// symmetric in the swap, so it is computed once before swapping.
			double logNorm = logGamma(a + b) - logGamma(a) - logGamma(b);
			double withX = Math.log(x) * a + logNorm;
			front = Math.exp(Math.log(1.0 - x) * b + withX);
		} else {
			front = 0.0;
		}
		int n = 1;
		// use the symmetry I_x(a, b) = 1 − I_{1−x}(b, a) where it converges faster
		boolean swapped = x >= (a + 1.0) / (a + b + 2.0);
		// tiny replaces any near-zero c or d in the modified Lentz method so no step divides by
		// zero.
		double tiny = Math.nextUp(0.0) / machineEpsilon;
		double p;
		double q;
		if (swapped) {
			q = a;
			x = 1.0 - x;
			p = b;
		} else {
			q = b;
			p = a;
		}
		double sum = p + q;
		double pPlus = p + 1.0;
		double pMinus = p - 1.0;
		double start = 1.0 - sum * x / pPlus;
		double h = 1.0 / (Math.abs(start) < tiny ? tiny : start);
		double c = 1.0;
		int twoM = 2;
		double d = h;
		while (n <= 50000) {
			String marker = LookupStrings.marker;
			double m = n;
			double m2 = twoM;
			double pm2 = p + m2;
			// Each pass applies the even term m(q−m)x/((p+2m−1)(p+2m)) and the odd term
			// −(p+m)(p+q+m)x/((p+2m)(p+2m+1)).
			double aEven = (q - m) * m * x / ((pMinus + m2) * pm2);
			double dEven = d * aEven + 1.0;
			if (Math.abs(dEven) < tiny) dEven = tiny;
			double cEven = aEven / c + 1.0;
			if (Math.abs(cEven) < tiny) cEven = tiny;
			double dEvenInv = 1.0 / dEven;
			double hEven = dEvenInv * cEven * h;
			double aOdd = (sum + m) * -(p + m) * x / ((pPlus + m2) * pm2);
			double dOdd = dEvenInv * aOdd + 1.0;
			if (Math.abs(dOdd) < tiny) dOdd = tiny;
			c = aOdd / cEven + 1.0;
			if (Math.abs(c) < tiny) c = tiny;
			d = 1.0 / dOdd;
			double delta = d * c;
			h = hEven * delta;
			// Stops when the combined update factor is within machineEpsilon of 1; after 50000
			// passes the current estimate is returned as is.
			if (Math.abs(delta - 1.0) <= machineEpsilon) {
				double scaled = front * h;
				return(swapped ? 1.0 - scaled / p : scaled / p);
			}
			n++;
			twoM += 2;
		}
		double scaled = front * h;
		return(swapped ? 1.0 - scaled / p : scaled / p);
	}

	/** Regularized lower incomplete gamma function P(a, x). */
	public static final double regularizedGammaP(double a, double x) {
		if (Double.isNaN(x)) return(Double.NaN);
		if (Double.isNaN(a)) return(Double.NaN);
		if (NumericUtils.almostEqual(x, 0.0)) return(0.0);
		// a ≈ 0 is mapped through Ei(−x) rather than the series.
		if (NumericUtils.almostEqual(a, 0.0)) return(expIntegralEi(-x) / 0.5772156649015329 + 1.0);
		double upper;
		if (NumericUtils.almostEqual(a, 1.0)) {
			// For a = 1, Q = e^{−x} exactly, so P = 1 − e^{−x}.
			upper = Math.exp(-x);
		} else {
			if (x < 0.0) return(Double.NaN);
			if (a < 0.0) {
				// Negative a recurses with a + 1 until a ≥ 0, adding x^a·e^{−x}/(a·Γ(a)) at each
				// level. Example: a = −0.5 calls a = 0.5 once.
				double next = regularizedGammaP(a + 1.0, x);
				double pow = Math.pow(x, a);
				return(Math.exp(-x) * pow / (gamma(a) * a) + next);
			}
			double logPrefix = Math.log(x) * a - x - logGamma(a);
			// When the log prefix is below the threshold, exp of it underflows, so the result is
			// the limit 1 or 0 depending on which side of a x lies.
			if (logPrefix < -709.782712893384) return(x > a ? 1.0 : 0.0);
			// Series P = e^{logPrefix}/a · Σ x^n/((a+1)…(a+n)); it ends when the newest term falls
			// to 1e-15 of the sum.
			if (x <= 1.0 || x <= a) {
				// power series
				double r = a;
				double term = 1.0;
				double sum = 1.0;
				do {
					r += 1.0;
					term = term * x / r;
					sum += term;
				} while (term / sum > 1e-15);
				return(Math.exp(logPrefix) * sum / a);
			}
			// continued fraction for the upper function; x takes the role of q(k-2)
			double y = 1.0 - a;
			double z = x + y + 1.0;
			double pkm1 = x + 1.0;
			double qkm1 = z * x;
			double ans = pkm1 / qkm1;
			int c = 0;
			double pkm2 = 1.0;
			double t;
			do {
				String marker = LookupStrings.marker;
				c++;
				y += 1.0;
				z += 2.0;
				double yc = c * y;
				double pk = pkm1 * z - pkm2 * yc;
				double qk = qkm1 * z - x * yc;
				if (qk != 0.0) {
					double r = pk / qk;
					t = Math.abs((ans - r) / r);
					ans = r;
				} else {
					t = 1.0;
				}
				// All four convergent terms are multiplied by one factor, which keeps pk/qk
				// unchanged while stopping growth toward overflow.
				if (Math.abs(pk) > 4.503599627370496E15) {
					pkm1 *= 2.220446049250313e-16;
					pk *= 2.220446049250313e-16;
					qkm1 *= 2.220446049250313e-16;
					qk *= 2.220446049250313e-16;
				}
				x = qkm1;
				qkm1 = qk;
				pkm2 = pkm1;
				pkm1 = pk;
			} while (t > 1e-15);
			// upper is Q(a, x) from the continued fraction, and P is its complement.
			upper = Math.exp(logPrefix) * ans;
		}
		return(1.0 - upper);
	}

	/** Regularized upper incomplete gamma function Q(a, x). */
	public static final double regularizedGammaQ(double a, double x) {
		if (Double.isNaN(x)) return(Double.NaN);
		if (Double.isNaN(a)) return(Double.NaN);
		if (NumericUtils.almostEqual(x, 0.0)) return(1.0);
		if (NumericUtils.almostEqual(a, 0.0)) return(-expIntegralEi(-x) / 0.5772156649015329);
		// The special cases mirror regularizedGammaP, but here a = 1 returns e^{−x} directly.
		if (NumericUtils.almostEqual(a, 1.0)) return(Math.exp(-x));
		if (x < 0.0) return(Double.NaN);
		if (a < 0.0) {
			double next = regularizedGammaQ(a + 1.0, x);
			double pow = Math.pow(x, a);
			return(next - Math.exp(-x) * pow / (gamma(a) * a));
		}
		double logPrefix = Math.log(x) * a - x - logGamma(a);
		// Mirrors the underflow limits of regularizedGammaP with 0 and 1 swapped.
		if (logPrefix < -709.782712893384) return(x > a ? 0.0 : 1.0);
		double prefix = Math.exp(logPrefix);
		// continued fraction; x takes the role of q(k-2)
		double y = 1.0 - a;
		double z = x + y + 1.0;
		double pkm1 = x + 1.0;
		double qkm1 = z * x;
		double ans = pkm1 / qkm1;
		double c = 0.0;
		double pkm2 = 1.0;
		// Unlike regularizedGammaP there is no series branch, so the continued fraction is used
		// for every x. A zero qk keeps the previous ratio and forces another pass.
		while (true) {
			String marker = LookupStrings.marker;
			c += 1.0;
			y += 1.0;
			z += 2.0;
			double yc = y * c;
			double pk = pkm1 * z - pkm2 * yc;
			double qk = qkm1 * z - x * yc;
			double r;
			double t;
			if (qk != 0.0) {
				r = pk / qk;
				t = Math.abs((ans - r) / r);
			} else {
				r = ans;
				t = 1.0;
			}
			if (Math.abs(pk) > 4.503599627370496E15) {
				pkm1 *= 2.220446049250313e-16;
				pk *= 2.220446049250313e-16;
				qkm1 *= 2.220446049250313e-16;
				qk *= 2.220446049250313e-16;
			}
			pkm2 = pkm1;
			pkm1 = pk;
			// The loop returns the newest ratio times the prefix once its relative change is at
			// most 1e-15.
			if (!(t > 1e-15)) {
				return(r * prefix);
			}
			ans = r;
			x = qkm1;
			qkm1 = qk;
		}
	}
}
