package it.calrafen.ui.product.images
