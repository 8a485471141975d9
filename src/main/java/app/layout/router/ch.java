/*
 * The owner of a box order (Tr).
 */
package app.layout.router;

class ch {
}
