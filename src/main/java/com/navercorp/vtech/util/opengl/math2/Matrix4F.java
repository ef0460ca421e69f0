package com.navercorp.vtech.util.opengl.math2;

/**
 * Class encapsulating a Matrix4F. The matrix values are organized like in a
 * Excel document, A[cell] or A[row, column] or ...
 *
 */
public class Matrix4F {
	/**
	 * Public constants
	 */
	public static final Matrix4F IDENTITY = new Matrix4F(
			1.0f, 0.0f, 0.0f, 0.0f, 
			0.0f, 1.0f, 0.0f, 0.0f, 
			0.0f, 0.0f, 1.0f, 0.0f, 
			0.0f, 0.0f, 0.0f, 1.0f);
	public static final Matrix4F ZERO = new Matrix4F(0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0);
	/**
	 * The actual data.
	 */
	public final float[] values = new float[16];

	/**
	 * Lazily created helper matrix
	 */
	private Matrix4F helper;

	public Matrix4F() {}

	/**
	 * Created on first use and kept for the life of this instance, so plain constructors and
	 * copies do not allocate a second matrix.
	 */
	private Matrix4F getHelper() {
		if (helper == null) {
			helper = new Matrix4F();
		}
		return helper;
	}

	/**
	 * Matrix adjoint. This is the matrix representation to get the inverse of a
	 * matrix, when multiplied with the inverse of the determinant.
	 * 
	 * @param out
	 */
	public void adjoint(Matrix4F out) {
		// 2x2 sub determinants required to calculate 4x4 determinant
		float det2_01_01 = values[0] * values[5] - values[1] * values[4];
		float det2_01_02 = values[0] * values[6] - values[2] * values[4];
		float det2_01_03 = values[0] * values[7] - values[3] * values[4];
		float det2_01_12 = values[1] * values[6] - values[2] * values[5];
		float det2_01_13 = values[1] * values[7] - values[3] * values[5];
		float det2_01_23 = values[2] * values[7] - values[3] * values[6];

		// 2x2 sub determinants of the lower two rows
		float det3_201_012 = values[8] * values[13] - values[9] * values[12];
		float det3_201_013 = values[8] * values[14] - values[10] * values[12];
		float det3_201_023 = values[8] * values[15] - values[11] * values[12];
		float det3_201_123 = values[9] * values[14] - values[10] * values[13];
		float det3_201_123x = values[9] * values[15] - values[11] * values[13];
		float det3_201_123xx = values[10] * values[15] - values[11] * values[14];

		// out must not be this: the cells below read values[...] again after earlier cells of out
		// are written, so aliasing mixes old and new entries.
		out.values[0] = +values[5] * det3_201_123xx - values[6] * det3_201_123x
				+ values[7] * det3_201_123;
		out.values[1] = -values[1] * det3_201_123xx + values[2] * det3_201_123x
				- values[3] * det3_201_123;
		out.values[2] = +values[13] * det2_01_23 - values[14] * det2_01_13
				+ values[15] * det2_01_12;
		out.values[3] = -values[9] * det2_01_23 + values[10] * det2_01_13
				- values[11] * det2_01_12;
		out.values[4] = -values[4] * det3_201_123xx + values[6] * det3_201_023
				- values[7] * det3_201_013;
		out.values[5] = +values[0] * det3_201_123xx - values[2] * det3_201_023
				+ values[3] * det3_201_013;
		out.values[6] = -values[12] * det2_01_23 + values[14] * det2_01_03
				- values[15] * det2_01_02;
		out.values[7] = +values[8] * det2_01_23 - values[10] * det2_01_03
				+ values[11] * det2_01_02;
		out.values[8] = +values[4] * det3_201_123x - values[5] * det3_201_023
				+ values[7] * det3_201_012;
		out.values[9] = -values[0] * det3_201_123x + values[1] * det3_201_023
				- values[3] * det3_201_012;
		out.values[10] = +values[12] * det2_01_13 - values[13] * det2_01_03
				+ values[15] * det2_01_01;
		out.values[11] = -values[8] * det2_01_13 + values[9] * det2_01_03
				- values[11] * det2_01_01;
		out.values[12] = -values[4] * det3_201_123 + values[5] * det3_201_013
				- values[6] * det3_201_012;
		out.values[13] = +values[0] * det3_201_123 - values[1] * det3_201_013
				+ values[2] * det3_201_012;
		out.values[14] = -values[12] * det2_01_12 + values[13] * det2_01_02
				- values[14] * det2_01_01;
		out.values[15] = +values[8] * det2_01_12 - values[9] * det2_01_02
				+ values[10] * det2_01_01;
	}

	/**
	 * Sets this value as a product of this value and the provided matrix, i.e. 
	 * {@code other * this}.
	 *
	 * @param other A matrix to multiply by.
	 */
	public void beMultiplied(Matrix4F other) {
		// Row r of the result is row r of other times this, so the result is other * this, the
		// reverse of multiply(Matrix4F). Example: with other a translation T and this a rotation
		// R, this becomes T * R.
		float m0 = other.values[0] * values[0] + other.values[1] * values[4]
				+ other.values[2] * values[8] + other.values[3] * values[12];
		float m1 = other.values[0] * values[1] + other.values[1] * values[5]
				+ other.values[2] * values[9] + other.values[3] * values[13];
		float m2 = other.values[0] * values[2] + other.values[1] * values[6]
				+ other.values[2] * values[10] + other.values[3] * values[14];
		float m3 = other.values[0] * values[3] + other.values[1] * values[7]
				+ other.values[2] * values[11] + other.values[3] * values[15];

		float m4 = other.values[4] * values[0] + other.values[5] * values[4]
				+ other.values[6] * values[8] + other.values[7] * values[12];
		float m5 = other.values[4] * values[1] + other.values[5] * values[5]
				+ other.values[6] * values[9] + other.values[7] * values[13];
		float m6 = other.values[4] * values[2] + other.values[5] * values[6]
				+ other.values[6] * values[10] + other.values[7] * values[14];
		float m7 = other.values[4] * values[3] + other.values[5] * values[7]
				+ other.values[6] * values[11] + other.values[7] * values[15];

		float m8 = other.values[8] * values[0] + other.values[9] * values[4]
				+ other.values[10] * values[8] + other.values[11] * values[12];
		float m9 = other.values[8] * values[1] + other.values[9] * values[5]
				+ other.values[10] * values[9] + other.values[11] * values[13];
		float m10 = other.values[8] * values[2] + other.values[9] * values[6]
				+ other.values[10] * values[10] + other.values[11] * values[14];
		float m11 = other.values[8] * values[3] + other.values[9] * values[7]
				+ other.values[10] * values[11] + other.values[11] * values[15];

		float m12 = other.values[12] * values[0] + other.values[13] * values[4]
				+ other.values[14] * values[8]
				+ other.values[15] * values[12];
		float m13 = other.values[12] * values[1] + other.values[13] * values[5]
				+ other.values[14] * values[9]
				+ other.values[15] * values[13];
		float m14 = other.values[12] * values[2] + other.values[13] * values[6]
				+ other.values[14] * values[10]
				+ other.values[15] * values[14];
		float m15 = other.values[12] * values[3] + other.values[13] * values[7]
				+ other.values[14] * values[11]
				+ other.values[15] * values[15];

		// All sixteen sums are computed into locals before any cell is written back, because each
		// sum reads cells of this that a direct in-place write would already have replaced.
		values[0] = m0;
		values[1] = m1;
		values[2] = m2;
		values[3] = m3;
		values[4] = m4;
		values[5] = m5;
		values[6] = m6;
		values[7] = m7;
		values[8] = m8;
		values[9] = m9;
		values[10] = m10;
		values[11] = m11;
		values[12] = m12;
		values[13] = m13;
		values[14] = m14;
		values[15] = m15;
	}

	/**
	 * Determinant
	 * 
	 * @return
	 */
	public float determinant() {
		// 2x2 sub determinants required to calculate 4x4 determinant
		float det2_01_01 = values[0] * values[5] - values[1] * values[4];
		float det2_01_02 = values[0] * values[6] - values[2] * values[4];
		float det2_01_03 = values[0] * values[7] - values[3] * values[4];
		float det2_01_12 = values[1] * values[6] - values[2] * values[5];
		float det2_01_13 = values[1] * values[7] - values[3] * values[5];
		float det2_01_23 = values[2] * values[7] - values[3] * values[6];

		// 2x2 sub determinants of the lower two rows
		float det3_201_012 = values[8] * values[13] - values[9] * values[12];
		float det3_201_013 = values[8] * values[14] - values[10] * values[12];
		float det3_201_023 = values[8] * values[15] - values[11] * values[12];
		float det3_201_123 = values[9] * values[14] - values[10] * values[13];
		float det3_201_123x = values[9] * values[15] - values[11] * values[13];
		float det3_201_123xx = values[10] * values[15] - values[11] * values[14];

		// Laplace expansion over the top two rows: each 2x2 minor of rows 0-1 is paired with the
		// complementary minor of rows 2-3, with alternating signs.
		return +det2_01_01 * det3_201_123xx - det2_01_02 * det3_201_123x
				+ det2_01_03 * det3_201_123 + det2_01_12 * det3_201_023
				- det2_01_13 * det3_201_013 + det2_01_23 * det3_201_012;
	}

	/**
	 * Extracts the Euler angles of this rotation matrix for the given axis order
	 * into the vector.
	 */
	public void getEulerAngles(Vector32 vector, RotationAxisOrder rotationAxisOrder) {
		double rotX;
		double rotY;
		double rotZ;
		
		switch (rotationAxisOrder) {
			case XYZ:
				// At exactly +1 or -1 the middle angle is plus or minus 90 degrees and the first
				// and last axes coincide (gimbal lock), so the third angle is fixed at 0 and the
				// whole remaining rotation is given to the first. The test is exact equality, so
				// values only near 1 take the general branch.
				if(values[8] == 1 || values[8] == -1) {
					rotZ = 0;
					if(values[8] == -1) {
						rotX = Math.atan2(values[1], values[2]);
						rotY = Math.PI / 2;
					}
					else {
						rotX = Math.atan2(-values[1], -values[2]);
						rotY = -Math.PI / 2;						
					}
				}
				else {
					// asin returns the middle angle only in [-pi/2, pi/2]; of the two angle sets
					// that give the same matrix, this one is chosen. Dividing by cos of that angle
					// keeps atan2 signs consistent, since cos is positive in that range.
					rotY = -Math.asin(values[8]);
					rotX = Math.atan2(values[9] / Math.cos(rotY), values[10] / Math.cos(rotY));					
					rotZ = Math.atan2(values[4] / Math.cos(rotY), values[0] / Math.cos(rotY));
				}
				break;
				
			case XZY:
				if(values[4] == 1 || values[4] == -1) {
					rotY = 0;
					if(values[4] == -1) {
						rotX = Math.atan2(values[9], values[10]);
						rotZ = -Math.PI / 2;	
					}
					else {
						rotX = Math.atan2(values[9], values[10]);
						rotZ = Math.PI / 2;							
					}
				}
				else {
					rotZ = Math.asin(values[4]);
					rotX = -Math.atan2(values[6] / Math.cos(rotZ), values[5] / Math.cos(rotZ));																
					rotY = -Math.atan2(values[8] / Math.cos(rotZ), values[0] / Math.cos(rotZ));
				}
				break;
				
			case YXZ:
				if(values[9] == 1 || values[9] == -1) {
					rotZ = 0;
					if(values[9] == -1) {
						rotY = Math.atan2(values[2], values[0]);
						rotX = -Math.PI / 2;	
					}
					else {
						rotY = Math.atan2(values[2], values[0]);
						rotX = Math.PI / 2;							
					}
				}
				else {
					rotX = Math.asin(values[9]);
					rotY = -Math.atan2(values[8] / Math.cos(rotX), values[10] / Math.cos(rotX));
					rotZ = -Math.atan2(values[1] / Math.cos(rotX), values[5] / Math.cos(rotX));			
				}
				break;
				
			case YZX:
				if(values[1] == 1 || values[1] == -1) {
					rotY = 0;
					if(values[1] == -1) {
						rotX = -Math.atan2(values[6], values[10]);
						rotZ = Math.PI / 2;						
					}
					else {
						rotX = -Math.atan2(values[6], values[10]);
						rotZ = -Math.PI / 2;							
					}
				}
				else {
					rotZ = -Math.asin(values[1]);
					rotY = Math.atan2(values[2] / Math.cos(rotZ), values[0] / Math.cos(rotZ));
					rotX = Math.atan2(values[9] / Math.cos(rotZ), values[5] / Math.cos(rotZ));			
				}
				break;
				
			case ZXY:
				if(values[6] == 1 || values[6] == -1) {
					rotZ = 0;
					if(values[6] == -1) {
						rotY = -Math.atan2(values[8], values[0]);
						rotX = Math.PI / 2;						
					}
					else {
						rotY = -Math.atan2(values[8], values[0]);
						rotX = -Math.PI / 2;							
					}
				}
				else {
					rotX = -Math.asin(values[6]);
					rotZ = Math.atan2(values[4] / Math.cos(rotX), values[5] / Math.cos(rotX));
					rotY = Math.atan2(values[2] / Math.cos(rotX), values[10] / Math.cos(rotX));			
				}
				break;
				
			case ZYX:
				if(values[2] == 1 || values[2] == -1) {
					rotZ = 0;
					if(values[2] == -1) {
						rotY = Math.atan2(values[9], values[5]);
						rotX = -Math.PI / 2;						
					}
					else {
						rotY = Math.atan2(values[9], values[5]);
						rotX = Math.PI / 2;							
					}
				}
				else {
					rotY = Math.asin(values[2]);
					rotZ = -Math.atan2(values[1] / Math.cos(rotY), values[0] / Math.cos(rotY));
					rotX = -Math.atan2(values[6] / Math.cos(rotY), values[10] / Math.cos(rotY));			
				}
				break;
			
			// An order not listed here yields all three angles as 0.
			default:
				rotX = 0;
				rotY = 0;
				rotZ = 0;
		}
		
		// The vector receives angles in radians as x, y, z, regardless of the axis order used.
		vector.elements[0] = (float) rotX;
		vector.elements[1] = (float) rotY;
		vector.elements[2] = (float) rotZ;
	}
	
	public void getEulerAngles2(Vector32 vector, RotationAxisOrder rotationAxisOrder) {
	    double x;
	    double y;
	    double z;
	    
	    switch (rotationAxisOrder) {
            case XYZ:
                // Math.asin returns NaN when the cell lies outside [-1, 1], which float rounding
                // in a slightly non-orthonormal matrix can produce.
                y = Math.asin(values[8]);
                if(values[8] == 1 || values[8] == -1) {
                    z = 0;
                    x = Math.atan2(values[1], values[5]);
                }
                else {
                    x = Math.atan2(-values[9], values[10]);
                    z = Math.atan2(-values[4], values[0]);
                }
                break;
                
            case XZY:
                z = Math.asin(-values[4]);
                if(values[4] == 1 || values[4] == -1) {
                    y = 0;
                    x = Math.atan2(-values[9], values[10]);
                }
                else {
                    x = Math.atan2(values[6], values[5]);
                    y = Math.atan2(values[8], values[0]);
                }
                break;
                
            case YXZ:
                x = Math.asin(-values[9]);
                if(values[9] == 1 || values[9] == -1) {
                    z = 0;
                    y = Math.atan2(-values[2], values[0]);
                }
                else {
                    y = Math.atan2(values[8], values[10]);
                    z = Math.atan2(values[1], values[5]);
                }
                break;
                
            case YZX:
                z = Math.asin(values[1]);
                if(values[1] == 1 || values[1] == -1) {
                    x = 0;
                    y = Math.atan2(values[8], values[10]);
                }
                else {
                    y = Math.atan2(-values[2], values[0]);
                    x = Math.atan2(-values[9], values[5]);
                }
                break;
                
            case ZXY:
                x = Math.asin(values[6]);
                if(values[6] == 1 || values[6] == -1) {
                    y = 0;
                    z = Math.atan2(values[1], values[0]);
                }
                else {
                    z = Math.atan2(-values[4], values[5]);
                    y = Math.atan2(-values[2], values[10]);
                }
                break;
                
            case ZYX:
                y = Math.asin(-values[2]);
                if(values[2] == 1 || values[2] == -1) {
                    x = 0;
                    z = Math.atan2(-values[4], values[5]);
                }
                else {
                    x = Math.atan2(values[6], values[10]);
                    z = Math.atan2(values[1], values[0]);
                }
                break;
                
            default:
                x = 0;
                y = 0;
                z = 0;
        }
        
        vector.elements[0] = (float) x;
        vector.elements[1] = (float) y;
        vector.elements[2] = (float) z;
   }
	
	/**
	 * Inverse with epsilon set to default (very small like 1e-9f)
	 * 
	 * @param inverted
	 */
	public void inverse(Matrix4F inverted) {
		// Determinants with absolute value at or below 1e-9 are treated as singular and leave
		// inverted unchanged.
		inverse(1e-9f, inverted);
	}

	/**
	 * Resets the matrix to an identity representation
	 */
	public void makeIdentity() {
		values[0] = 1.0f;
		values[1] = 0.0f;
		values[2] = 0.0f;
		values[3] = 0.0f;
		values[4] = 0.0f;
		values[5] = 1.0f;
		values[6] = 0.0f;
		values[7] = 0.0f;
		values[8] = 0.0f;
		values[9] = 0.0f;
		values[10] = 1.0f;
		values[11] = 0.0f;
		values[12] = 0.0f;
		values[13] = 0.0f;
		values[14] = 0.0f;
		values[15] = 1.0f;
	}

	/**
	 * Rotation matrix. The Axis has to be a UNIT vector!!!
	 *
	 * @param radians
	 * @param vector
	 */
	public void makeRotationMatrix(float radians, Vector32 vector){
		// Rodrigues rotation about a unit axis; a non-unit axis scales the terms and the result is
		// no longer a pure rotation. Example: radians 0 gives cos 1, sin 0, oc 0, so the upper 3x3
		// becomes the identity.
		float cos = (float) Math.cos(radians);
		float sin = (float) Math.sin(radians);
		float oc = 1.0f - cos;

		float x2 = vector.elements[0] * vector.elements[0];
		float y2 = vector.elements[1] * vector.elements[1];
		float z2 = vector.elements[2] * vector.elements[2];

		float xy = vector.elements[0] * vector.elements[1] * oc;
		float xz = vector.elements[0] * vector.elements[2] * oc;
		float yz = vector.elements[1] * vector.elements[2] * oc;

		float xs = vector.elements[0] * sin;
		float ys = vector.elements[1] * sin;
		float zs = vector.elements[2] * sin;

		// The rotation fills the upper left 3x3; the fourth row and column are set to 0 with 1 in
		// the corner, so any translation held before is discarded.
		values[0] = x2 * oc + cos;
		values[4] = xy - zs;
		values[8] = xz + ys;
		values[12] = 0.0f;
		values[1] = xy + zs;
		values[5] = y2 * oc + cos;
		values[9] = yz - xs;
		values[13] = 0.0f;
		values[2] = xz - ys;
		values[6] = yz + xs;
		values[10] = z2 * oc + cos;
		values[14] = 0.0f;
		values[3] = 0.0f;
		values[7] = 0.0f;
		values[11] = 0.0f;
		values[15] = 1.0f;
	}

	/**
	 * Prepares the Matrix for only containing zeros (like after it's
	 * construction)
	 */
	public void makeZero() {
		values[0] = 0.0f;
		values[1] = 0.0f;
		values[2] = 0.0f;
		values[3] = 0.0f;
		values[4] = 0.0f;
		values[5] = 0.0f;
		values[6] = 0.0f;
		values[7] = 0.0f;
		values[8] = 0.0f;
		values[9] = 0.0f;
		values[10] = 0.0f;
		values[11] = 0.0f;
		values[12] = 0.0f;
		values[13] = 0.0f;
		values[14] = 0.0f;
		values[15] = 0.0f;
	}

	/**
	 * @param matrix
	 */
	public void minus(Matrix4F matrix) {
		values[0] -= matrix.values[0];
		values[1] -= matrix.values[1];
		values[2] -= matrix.values[2];
		values[3] -= matrix.values[3];
		values[4] -= matrix.values[4];
		values[5] -= matrix.values[5];
		values[6] -= matrix.values[6];
		values[7] -= matrix.values[7];
		values[8] -= matrix.values[8];
		values[9] -= matrix.values[9];
		values[10] -= matrix.values[10];
		values[11] -= matrix.values[11];
		values[12] -= matrix.values[12];
		values[13] -= matrix.values[13];
		values[14] -= matrix.values[14];
		values[15] -= matrix.values[15];
	}

	/**
	 * Matrix4F multiplication
	 * 
	 * @param matrix
	 */
	public void multiply(float[] matrix) {
		// The argument must hold at least 16 floats in the same row-major layout as values; the
		// result is this * matrix, written back only after all sums are done.
		float m0 = values[0] * matrix[0] + values[1] * matrix[4] + values[2]
				* matrix[8] + values[3] * matrix[12];
		float m1 = values[0] * matrix[1] + values[1] * matrix[5] + values[2]
				* matrix[9] + values[3] * matrix[13];
		float m2 = values[0] * matrix[2] + values[1] * matrix[6] + values[2]
				* matrix[10] + values[3] * matrix[14];
		float m3 = values[0] * matrix[3] + values[1] * matrix[7] + values[2]
				* matrix[11] + values[3] * matrix[15];

		float m4 = values[4] * matrix[0] + values[5] * matrix[4] + values[6]
				* matrix[8] + values[7] * matrix[12];
		float m5 = values[4] * matrix[1] + values[5] * matrix[5] + values[6]
				* matrix[9] + values[7] * matrix[13];
		float m6 = values[4] * matrix[2] + values[5] * matrix[6] + values[6]
				* matrix[10] + values[7] * matrix[14];
		float m7 = values[4] * matrix[3] + values[5] * matrix[7] + values[6]
				* matrix[11] + values[7] * matrix[15];

		float m8 = values[8] * matrix[0] + values[9] * matrix[4] + values[10]
				* matrix[8] + values[11] * matrix[12];
		float m9 = values[8] * matrix[1] + values[9] * matrix[5] + values[10]
				* matrix[9] + values[11] * matrix[13];
		float m10 = values[8] * matrix[2] + values[9] * matrix[6] + values[10]
				* matrix[10] + values[11] * matrix[14];
		float m11 = values[8] * matrix[3] + values[9] * matrix[7] + values[10]
				* matrix[11] + values[11] * matrix[15];

		float m12 = values[12] * matrix[0] + values[13] * matrix[4] + values[14]
						* matrix[8] + values[15] * matrix[12];
		float m13 = values[12] * matrix[1] + values[13] * matrix[5] + values[14]
						* matrix[9] + values[15] * matrix[13];
		float m14 = values[12] * matrix[2] + values[13] * matrix[6] + values[14]
						* matrix[10] + values[15] * matrix[14];
		float m15 = values[12] * matrix[3] + values[13] * matrix[7] + values[14]
						* matrix[11] + values[15] * matrix[15];

		// Writing back only after all sixteen locals are computed keeps the product correct even
		// when matrix is this matrix's own values array.
		values[0] = m0;
		values[1] = m1;
		values[2] = m2;
		values[3] = m3;
		values[4] = m4;
		values[5] = m5;
		values[6] = m6;
		values[7] = m7;
		values[8] = m8;
		values[9] = m9;
		values[10] = m10;
		values[11] = m11;
		values[12] = m12;
		values[13] = m13;
		values[14] = m14;
		values[15] = m15;
	}

	/**
	 * Scalar multiplication
	 * 
	 * @param scalar
	 */
	public void scale(float scalar) {
		values[0] *= scalar;
		values[1] *= scalar;
		values[2] *= scalar;
		values[3] *= scalar;
		values[4] *= scalar;
		values[5] *= scalar;
		values[6] *= scalar;
		values[7] *= scalar;
		values[8] *= scalar;
		values[9] *= scalar;
		values[10] *= scalar;
		values[11] *= scalar;
		values[12] *= scalar;
		values[13] *= scalar;
		values[14] *= scalar;
		values[15] *= scalar;
	}

	/**
	 * Overwrites this matrix with the given matrix
	 * 
	 * @param matrix
	 */
	public void set(Matrix4F matrix) {
		values[0] = matrix.values[0];
		values[1] = matrix.values[1];
		values[2] = matrix.values[2];
		values[3] = matrix.values[3];
		values[4] = matrix.values[4];
		values[5] = matrix.values[5];
		values[6] = matrix.values[6];
		values[7] = matrix.values[7];
		values[8] = matrix.values[8];
		values[9] = matrix.values[9];
		values[10] = matrix.values[10];
		values[11] = matrix.values[11];
		values[12] = matrix.values[12];
		values[13] = matrix.values[13];
		values[14] = matrix.values[14];
		values[15] = matrix.values[15];
	}

	/**
	 * Sets the provided elements in this matrix.
	 *
	 * @param m00 The value for row 0 column 0;
	 * @param m01 The value for row 0 column 1;
	 * @param m02 The value for row 0 column 2.
	 * @param m10 The value for row 1 column 0;
	 * @param m11 The value for row 1 column 1;
	 * @param m12 The value for row 1 column 2.
	 * @param m20 The value for row 2 column 0;
	 * @param m21 The value for row 2 column 1;
	 * @param m22 The value for row 2 column 2.
	 */
	public void set(float m00, float m01, float m02, float m03, 
					float m10, float m11, float m12, float m13,
	                float m20, float m21, float m22, float m23, 
	                float m30, float m31, float m32, float m33) {
		values[0] = m00;
		values[1] = m01;
		values[2] = m02;
		values[3] = m03;
		values[4] = m10;
		values[5] = m11;
		values[6] = m12;
		values[7] = m13;
		values[8] = m20;
		values[9] = m21;
		values[10] = m22;
		values[11] = m23;
		values[12] = m30;
		values[13] = m31;
		values[14] = m32;
		values[15] = m33;
	}

	/**
	 * @param matrix
	 */
	public void sum(Matrix4F matrix) {
		values[0] += matrix.values[0];
		values[1] += matrix.values[1];
		values[2] += matrix.values[2];
		values[3] += matrix.values[3];
		values[4] += matrix.values[4];
		values[5] += matrix.values[5];
		values[6] += matrix.values[6];
		values[7] += matrix.values[7];
		values[8] += matrix.values[8];
		values[9] += matrix.values[9];
		values[10] += matrix.values[10];
		values[11] += matrix.values[11];
		values[12] += matrix.values[12];
		values[13] += matrix.values[13];
		values[14] += matrix.values[14];
		values[15] += matrix.values[15];
	}

	/**
	 * Simple toString
	 */
	@Override
	public String toString() {
		// Prints in row-major order with row and column labels, one matrix row per line.
		StringBuffer ret = new StringBuffer();
		ret.append("00: " + values[0]);
		ret.append("\t");
		ret.append("01: " + values[1]);
		ret.append("\t");
		ret.append("02: " + values[2]);
		ret.append("\t");
		ret.append("03: " + values[3]);
		ret.append("\n");
		ret.append("10: " + values[4]);
		ret.append("\t");
		ret.append("11: " + values[5]);
		ret.append("\t");
		ret.append("12: " + values[6]);
		ret.append("\t");
		ret.append("13: " + values[7]);
		ret.append("\n");
		ret.append("20: " + values[8]);
		ret.append("\t");
		ret.append("21: " + values[9]);
		ret.append("\t");
		ret.append("22: " + values[10]);
		ret.append("\t");
		ret.append("23: " + values[11]);
		ret.append("\n");
		ret.append("30: " + values[12]);
		ret.append("\t");
		ret.append("31: " + values[13]);
		ret.append("\t");
		ret.append("32: " + values[14]);
		ret.append("\t");
		ret.append("33: " + values[15]);
		return ret.toString();
	}

	/**
	 * Transposes this matrix
	 */
	public void transpose() {
		// Only the twelve off-diagonal cells are saved and swapped; the diagonal 0, 5, 10 and 15
		// stays in place.
		float values1 = values[1];
		float values2 = values[2];
		float values3 = values[3];
		float values4 = values[4];
		float values6 = values[6];
		float values7 = values[7];
		float values8 = values[8];
		float values9 = values[9];
		float values11 = values[11];
		float values12 = values[12];
		float values13 = values[13];
		float values14 = values[14];

		values[1] = values4;
		values[2] = values8;
		values[3] = values12;
		values[4] = values1;
		values[6] = values9;
		values[7] = values13;
		values[8] = values2;
		values[9] = values6;
		values[11] = values14;
		values[12] = values3;
		values[13] = values7;
		values[14] = values11;
	}

	/**
	 * Clones the given Matrix4F
	 * 
	 * @return
	 */
	@Override
	public Matrix4F clone() {
		// Copies the sixteen values only; the helper is not shared with the clone.
		return new Matrix4F(this);
	}

	/**
	 * Matrix inverse.
	 * 
	 * @param epsilon
	 *            Value limit to define when the determinant is treated as not
	 *            erasing
	 * @param inverted
	 */
	public void inverse(float epsilon, Matrix4F inverted) {
		// 2x2 sub determinants required to calculate 4x4 determinant
		float det2_01_01 = values[0] * values[5] - values[1] * values[4];
		float det2_01_02 = values[0] * values[6] - values[2] * values[4];
		float det2_01_03 = values[0] * values[7] - values[3] * values[4];
		float det2_01_12 = values[1] * values[6] - values[2] * values[5];
		float det2_01_13 = values[1] * values[7] - values[3] * values[5];
		float det2_01_23 = values[2] * values[7] - values[3] * values[6];

		// 2x2 sub determinants of the lower two rows
		float det3_201_012 = values[8] * values[13] - values[9] * values[12];
		float det3_201_013 = values[8] * values[14] - values[10] * values[12];
		float det3_201_023 = values[8] * values[15] - values[11] * values[12];
		float det3_201_123 = values[9] * values[14] - values[10] * values[13];
		float det3_201_123x = values[9] * values[15] - values[11] * values[13];
		float det3_201_123xx = values[10] * values[15] - values[11] * values[14];

		float det = +det2_01_01 * det3_201_123xx - det2_01_02 * det3_201_123x
				+ det2_01_03 * det3_201_123 + det2_01_12 * det3_201_023
				- det2_01_13 * det3_201_013 + det2_01_23 * det3_201_012;
		// When |det| is at or below epsilon, inverted is left untouched, with no flag or
		// exception, so callers cannot tell a singular matrix from a successful inverse unless
		// they check the determinant themselves. Example: a matrix with two equal rows has det 0
		// and keeps whatever inverted held before.
		if (Math.abs(det) > epsilon) {
			// Each cell is written before this matrix is read again only through the cached sub
			// determinants and single cells, and inverted may be this: every cofactor below still
			// reads values[...] of this matrix, so passing this as inverted corrupts the later
			// cells.
			inverted.values[0] = +values[5] * det3_201_123xx - values[6]
					* det3_201_123x + values[7] * det3_201_123;
			inverted.values[4] = -values[4] * det3_201_123xx + values[6]
					* det3_201_023 - values[7] * det3_201_013;
			inverted.values[8] = +values[4] * det3_201_123x - values[5]
					* det3_201_023 + values[7] * det3_201_012;
			inverted.values[12] = -values[4] * det3_201_123 + values[5]
					* det3_201_013 - values[6] * det3_201_012;
			inverted.values[1] = -values[1] * det3_201_123xx + values[2]
					* det3_201_123x - values[3] * det3_201_123;
			inverted.values[5] = +values[0] * det3_201_123xx - values[2]
					* det3_201_023 + values[3] * det3_201_013;
			inverted.values[9] = -values[0] * det3_201_123x + values[1]
					* det3_201_023 - values[3] * det3_201_012;
			inverted.values[13] = +values[0] * det3_201_123 - values[1]
					* det3_201_013 + values[2] * det3_201_012;
			inverted.values[2] = +values[13] * det2_01_23 - values[14]
					* det2_01_13 + values[15] * det2_01_12;
			inverted.values[6] = -values[12] * det2_01_23 + values[14]
					* det2_01_03 - values[15] * det2_01_02;
			inverted.values[10] = +values[12] * det2_01_13 - values[13]
					* det2_01_03 + values[15] * det2_01_01;
			inverted.values[14] = -values[12] * det2_01_12 + values[13]
					* det2_01_02 - values[14] * det2_01_01;
			inverted.values[3] = -values[9] * det2_01_23 + values[10]
					* det2_01_13 - values[11] * det2_01_12;
			inverted.values[7] = +values[8] * det2_01_23 - values[10]
					* det2_01_03 + values[11] * det2_01_02;
			inverted.values[11] = -values[8] * det2_01_13 + values[9]
					* det2_01_03 - values[11] * det2_01_01;
			inverted.values[15] = +values[8] * det2_01_12 - values[9]
					* det2_01_02 + values[10] * det2_01_01;

			// Dividing the adjoint by the determinant gives the inverse. Example: a diagonal
			// matrix diag(2,2,2,2) has det 16 and adjoint cells 8 on the diagonal, so each becomes
			// 8 / 16 = 0.5.
			float invDet = 1.0f / det;
			inverted.values[0] *= invDet;
			inverted.values[1] *= invDet;
			inverted.values[2] *= invDet;
			inverted.values[3] *= invDet;
			inverted.values[4] *= invDet;
			inverted.values[5] *= invDet;
			inverted.values[6] *= invDet;
			inverted.values[7] *= invDet;
			inverted.values[8] *= invDet;
			inverted.values[9] *= invDet;
			inverted.values[10] *= invDet;
			inverted.values[11] *= invDet;
			inverted.values[12] *= invDet;
			inverted.values[13] *= invDet;
			inverted.values[14] *= invDet;
			inverted.values[15] *= invDet;
		}
	}

	public Matrix4F(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20,
			float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
		super();
		values[0] = m00;
		values[1] = m01;
		values[2] = m02;
		values[3] = m03;
		values[4] = m10;
		values[5] = m11;
		values[6] = m12;
		values[7] = m13;
		values[8] = m20;
		values[9] = m21;
		values[10] = m22;
		values[11] = m23;
		values[12] = m30;
		values[13] = m31;
		values[14] = m32;
		values[15] = m33;
	}

	public Matrix4F(Matrix4F other) {
		super();
		values[0] = other.values[0];
		values[1] = other.values[1];
		values[2] = other.values[2];
		values[3] = other.values[3];
		values[4] = other.values[4];
		values[5] = other.values[5];
		values[6] = other.values[6];
		values[7] = other.values[7];
		values[8] = other.values[8];
		values[9] = other.values[9];
		values[10] = other.values[10];
		values[11] = other.values[11];
		values[12] = other.values[12];
		values[13] = other.values[13];
		values[14] = other.values[14];
		values[15] = other.values[15];
	}

	public void set(float[] other) {
		values[0] = other[0];
		values[1] = other[1];
		values[2] = other[2];
		values[3] = other[3];
		values[4] = other[4];
		values[5] = other[5];
		values[6] = other[6];
		values[7] = other[7];
		values[8] = other[8];
		values[9] = other[9];
		values[10] = other[10];
		values[11] = other[11];
		values[12] = other[12];
		values[13] = other[13];
		values[14] = other[14];
		values[15] = other[15];
	}
	
	/**
	 * Converts the provided Euler angles into a rotation matrix.
	 */
	public void makeRotationMatrix(float rotX, float rotY, float rotZ, RotationAxisOrder rotationAxisOrder) {
		// The helper is reused on every call, so this method is not re-entrant and must not be
		// called on one instance from several threads at once.
		final Matrix4F scratch = getHelper();
		
		// An order not listed in these cases leaves the matrix unchanged.
		switch (rotationAxisOrder) {
		case XYZ:
			// this is done in the reverse order for transform.
			this.makeRotationMatrix(rotZ, Vector32.UNIT_Z);
			scratch.makeRotationMatrix(rotY, Vector32.UNIT_Y);
			this.beMultiplied(scratch);
			scratch.makeRotationMatrix(rotX, Vector32.UNIT_X);
			this.beMultiplied(scratch);
			break;

		case XZY:
			// this is done in the reverse order for transform.
			this.makeRotationMatrix(rotY, Vector32.UNIT_Y);
			scratch.makeRotationMatrix(rotZ, Vector32.UNIT_Z);
			this.beMultiplied(scratch);
			scratch.makeRotationMatrix(rotX, Vector32.UNIT_X);
			this.beMultiplied(scratch);
			break;

		case YXZ:
			// this is done in the reverse order for transform.
			this.makeRotationMatrix(rotZ, Vector32.UNIT_Z);
			scratch.makeRotationMatrix(rotX, Vector32.UNIT_X);
			this.beMultiplied(scratch);
			scratch.makeRotationMatrix(rotY, Vector32.UNIT_Y);
			this.beMultiplied(scratch);
			break;

		case YZX:
			// this is done in the reverse order for transform.
			this.makeRotationMatrix(rotX, Vector32.UNIT_X);
			scratch.makeRotationMatrix(rotZ, Vector32.UNIT_Z);
			this.beMultiplied(scratch);
			scratch.makeRotationMatrix(rotY, Vector32.UNIT_Y);
			this.beMultiplied(scratch);
			break;

		case ZXY:
			// this is done in the reverse order for transform.
			this.makeRotationMatrix(rotY, Vector32.UNIT_Y);
			scratch.makeRotationMatrix(rotX, Vector32.UNIT_X);
			this.beMultiplied(scratch);
			scratch.makeRotationMatrix(rotZ, Vector32.UNIT_Z);
			this.beMultiplied(scratch);
			break;

		case ZYX:
			// this is done in the reverse order for transform.
			this.makeRotationMatrix(rotX, Vector32.UNIT_X);
			scratch.makeRotationMatrix(rotY, Vector32.UNIT_Y);
			this.beMultiplied(scratch);
			scratch.makeRotationMatrix(rotZ, Vector32.UNIT_Z);
			this.beMultiplied(scratch);
			break;
		}
	}
	
	
	/**
	 * Computes this * other in place; all cells are buffered in locals first, so other may be this
	 * (squaring the matrix).
	 */
	public void multiply(Matrix4F other) {
		float m0 = values[0] * other.values[0] + values[1] * other.values[4]
				+ values[2] * other.values[8] + values[3] * other.values[12];
		float m1 = values[0] * other.values[1] + values[1] * other.values[5]
				+ values[2] * other.values[9] + values[3] * other.values[13];
		float m2 = values[0] * other.values[2] + values[1] * other.values[6]
				+ values[2] * other.values[10] + values[3] * other.values[14];
		float m3 = values[0] * other.values[3] + values[1] * other.values[7]
				+ values[2] * other.values[11] + values[3] * other.values[15];

		float m4 = values[4] * other.values[0] + values[5] * other.values[4]
				+ values[6] * other.values[8] + values[7] * other.values[12];
		float m5 = values[4] * other.values[1] + values[5] * other.values[5]
				+ values[6] * other.values[9] + values[7] * other.values[13];
		float m6 = values[4] * other.values[2] + values[5] * other.values[6]
				+ values[6] * other.values[10] + values[7] * other.values[14];
		float m7 = values[4] * other.values[3] + values[5] * other.values[7]
				+ values[6] * other.values[11] + values[7] * other.values[15];

		float m8 = values[8] * other.values[0] + values[9] * other.values[4]
				+ values[10] * other.values[8] + values[11] * other.values[12];
		float m9 = values[8] * other.values[1] + values[9] * other.values[5]
				+ values[10] * other.values[9] + values[11] * other.values[13];
		float m10 = values[8] * other.values[2] + values[9] * other.values[6]
				+ values[10] * other.values[10] + values[11] * other.values[14];
		float m11 = values[8] * other.values[3] + values[9] * other.values[7]
				+ values[10] * other.values[11] + values[11] * other.values[15];

		float m12 = values[12] * other.values[0] + values[13] * other.values[4]
						+ values[14] * other.values[8] + values[15] * other.values[12];
		float m13 = values[12] * other.values[1] + values[13] * other.values[5]
						+ values[14] * other.values[9] + values[15] * other.values[13];
		float m14 = values[12] * other.values[2] + values[13] * other.values[6]
						+ values[14] * other.values[10] + values[15] * other.values[14];
		float m15 = values[12] * other.values[3] + values[13] * other.values[7]
						+ values[14] * other.values[11] + values[15] * other.values[15];

		// Write back happens only after every product is formed, which is what makes aliasing
		// other with this give the right result.
		values[0] = m0;
		values[1] = m1;
		values[2] = m2;
		values[3] = m3;
		values[4] = m4;
		values[5] = m5;
		values[6] = m6;
		values[7] = m7;
		values[8] = m8;
		values[9] = m9;
		values[10] = m10;
		values[11] = m11;
		values[12] = m12;
		values[13] = m13;
		values[14] = m14;
		values[15] = m15;
	}
	
	/**
	 * Stores the product {@code this * other} in out.
	 */
	public void multiply(Matrix4F other, Matrix4F out) {
		// out is written cell by cell while this and other are still being read, so out must not
		// be this or other; passing either one makes later cells use already overwritten inputs.
		// Use multiply(Matrix4F) for an in-place product.
		out.values[0] = values[0] * other.values[0] + values[1] * other.values[4]
				+ values[2] * other.values[8] + values[3] * other.values[12];
		out.values[1] = values[0] * other.values[1] + values[1] * other.values[5]
				+ values[2] * other.values[9] + values[3] * other.values[13];
		out.values[2] = values[0] * other.values[2] + values[1] * other.values[6]
				+ values[2] * other.values[10] + values[3] * other.values[14];
		out.values[3] = values[0] * other.values[3] + values[1] * other.values[7]
				+ values[2] * other.values[11] + values[3] * other.values[15];

		out.values[4] = values[4] * other.values[0] + values[5] * other.values[4]
				+ values[6] * other.values[8] + values[7] * other.values[12];
		out.values[5] = values[4] * other.values[1] + values[5] * other.values[5]
				+ values[6] * other.values[9] + values[7] * other.values[13];
		out.values[6] = values[4] * other.values[2] + values[5] * other.values[6]
				+ values[6] * other.values[10] + values[7] * other.values[14];
		out.values[7] = values[4] * other.values[3] + values[5] * other.values[7]
				+ values[6] * other.values[11] + values[7] * other.values[15];

		out.values[8] = values[8] * other.values[0] + values[9] * other.values[4]
				+ values[10] * other.values[8] + values[11] * other.values[12];
		out.values[9] = values[8] * other.values[1] + values[9] * other.values[5]
				+ values[10] * other.values[9] + values[11] * other.values[13];
		out.values[10] = values[8] * other.values[2] + values[9] * other.values[6]
				+ values[10] * other.values[10] + values[11] * other.values[14];
		out.values[11] = values[8] * other.values[3] + values[9] * other.values[7]
				+ values[10] * other.values[11] + values[11] * other.values[15];

		out.values[12] = values[12] * other.values[0] + values[13] * other.values[4]
						+ values[14] * other.values[8] + values[15] * other.values[12];
		out.values[13] = values[12] * other.values[1] + values[13] * other.values[5]
						+ values[14] * other.values[9] + values[15] * other.values[13];
		out.values[14] = values[12] * other.values[2] + values[13] * other.values[6]
						+ values[14] * other.values[10] + values[15] * other.values[14];
		out.values[15] = values[12] * other.values[3] + values[13] * other.values[7]
						+ values[14] * other.values[11] + values[15] * other.values[15];
}
}
